package listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cc.diary.diarywithlock.activities.DashBoardScreenActivity;

/** Result of the lock screen opened by the dashboard (kind 3): unlocked, so do not ask again on this resume. */
public final class ScrollListener implements ActivityResultCallback<ActivityResult> {
    public final DashBoardScreenActivity activity;
    public final int kind;

    public ScrollListener(DashBoardScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.setPatternShown(true);
        }
    }
}
