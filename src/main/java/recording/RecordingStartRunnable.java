package recording;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.activities.AddDiaryActivity;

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
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A transaction after onSaveInstanceState would throw; the panel is then simply not shown.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        fragmentManager.beginTransaction().replace(R.id.bottomFrag, activity.toolFragment).commit();
        activity.binding.toolsRecycler.setVisibility(View.GONE);
        activity.binding.fragmentContainer.setVisibility(View.VISIBLE);
    }
}
