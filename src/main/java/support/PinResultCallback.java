package support;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cc.diary.diarywithlock.activities.AddDiaryActivity;
import com.cc.diary.diarywithlock.activities.ViewDiaryActivity;

import common.AppState;

/**
 * Result of the lock screen opened by the editor or the viewer. On success the editor does not ask
 * again on its next resume (needsRefresh); the viewer is marked unlocked (AppState.lockResult "1").
 */
public final class PinResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;

    public PinResultCallback(AddDiaryActivity activity) {
        this.activity = activity;
    }

    /** kind is 4, the only one. */
    public PinResultCallback(ViewDiaryActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (activity instanceof AddDiaryActivity) {
            ((AddDiaryActivity) activity).needsRefresh = true;
        } else {
            AppState.lockResult = "1";
        }
    }
}
