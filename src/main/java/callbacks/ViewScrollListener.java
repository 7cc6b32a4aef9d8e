package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cc.diary.diarywithlock.activities.NameScreenActivity;

/** Result of the lock screen opened by the name screen (kind 6): unlocked, so do not ask again on this resume. */
public final class ViewScrollListener implements ActivityResultCallback<ActivityResult> {
    public final NameScreenActivity activity;
    public final int kind;

    public ViewScrollListener(NameScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.isActive = true;
        }
    }
}
