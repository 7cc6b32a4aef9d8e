package text;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.activities.AddDiaryActivity;

/**
 * Posted by ActionEventHandler shortly after the editor's keyboard is hidden: shows the
 * text-style panel (PhotoTool) in the bottom container in place of the tool strip.
 */
public final class TextStyleRunnable implements Runnable {
    public final AddDiaryActivity activity;

    /** kind is 4, the only one. */
    public TextStyleRunnable(AddDiaryActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        showPanel(activity, activity.photoTool);
    }

    /** Puts a tool panel into the bottom container in place of the tool strip. */
    public static void showPanel(AddDiaryActivity activity, Fragment panel) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A transaction after onSaveInstanceState would throw; the panel is then simply not shown.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        fragmentManager.beginTransaction().replace(R.id.bottomFrag, panel).commit();
        activity.binding.toolsRecycler.setVisibility(View.GONE);
        activity.binding.fragmentContainer.setVisibility(View.VISIBLE);
    }
}
