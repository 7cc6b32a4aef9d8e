package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cc.diary.diarywithlock.activities.DiaryLockActivity;

/**
 * Result of the lock screen opened when the lock settings come back to the foreground: once
 * unlocked, the screen counts as in the foreground again, so its onResume does not relaunch the
 * lock.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final DiaryLockActivity activity;

    /** kind is 3, the only one. */
    public ActivityResultHandler(DiaryLockActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.inForeground = true;
        }
    }
}
