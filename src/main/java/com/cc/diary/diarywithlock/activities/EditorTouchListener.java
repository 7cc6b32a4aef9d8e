/*
 * On any touch, shows the tools recycler, hides the fragment container and clears toolbarHidden;
 * returning false lets the view handle the touch normally.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.MotionEvent;
import android.view.View;

public final class EditorTouchListener implements View.OnTouchListener {

    public final AddDiaryActivity activity;

    public EditorTouchListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.binding.toolsRecycler.setVisibility(View.VISIBLE);
        activity.binding.fragmentContainer.setVisibility(View.GONE);
        // toolbarHidden is static, so clearing it affects every AddDiaryActivity instance.
        AddDiaryActivity.toolbarHidden = false;
        return false;
    }
}
