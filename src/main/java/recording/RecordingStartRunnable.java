package recording;

import com.cc.diary.diarywithlock.activities.AddDiaryActivity;

import text.TextStyleRunnable;

/**
 * Posted by ActionEventHandler shortly after the editor's keyboard is hidden: shows the
 * audio options panel (RecordingOptionsFragment) in the bottom container in place of the tool strip.
 */
public final class RecordingStartRunnable implements Runnable {
    public final AddDiaryActivity activity;

    /** kind is 7, the only one. */
    public RecordingStartRunnable(AddDiaryActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextStyleRunnable.showPanel(activity, activity.toolFragment);
    }
}
