// Stand-in for PremiumHelper's permission requester (com.zipoapps.permissions.MultiplePermissionsRequester):
// the SDK is not served by any public registry. A working replacement on AndroidX's
// RequestMultiplePermissions contract; create it before the activity starts.
package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MultiplePermissionsRequester {

    private final AppCompatActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private Function0<?> onGranted;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    /** Whether every permission is granted already. */
    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Runs onGranted now if all are granted, else asks and runs it once the user grants them all. */
    public void request(Function0<?> onGranted) {
        if (hasPermissions()) {
            onGranted.invoke();
            return;
        }
        this.onGranted = onGranted;
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        Function0<?> callback = onGranted;
        onGranted = null;
        if (callback == null) {
            return;
        }
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                return;
            }
        }
        callback.invoke();
    }
}
