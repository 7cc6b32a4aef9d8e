package app.diary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import kotlin.jvm.functions.Function0;

/**
 * Runtime permissions for the editor's photo, audio-file and microphone tools.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs onGranted at once when the requester's permissions are granted. Otherwise explains why
     * they are needed (titleRes, textRes) and, on the positive button (text2Res), asks the system;
     * onGranted runs once the user grants them all.
     */
    public static void requestPermissions(Context context, MultiplePermissionsRequester requester, int titleRes,
                                          int textRes, int text2Res, Function0<?> onGranted) {
        if (requester.hasPermissions()) {
            onGranted.invoke();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(textRes)
                .setPositiveButton(text2Res, (dialog, which) -> requester.request(onGranted))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
