package listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cc.diary.diarywithlock.activities.AudioPickActivity;

/** Result of the lock screen opened by the audio picker: unlocked, so do not ask again on this resume. */
public final class DayClickListener implements ActivityResultCallback<ActivityResult> {
    public final AudioPickActivity activity;

    public DayClickListener(AudioPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.resumed = true;
        }
    }
}
