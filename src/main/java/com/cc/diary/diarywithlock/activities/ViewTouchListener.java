/*
 * Shows the tools list and hides the fragment container whenever the watched view is touched. Both
 * mode branches do the same thing.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final AddDiaryActivity activity;

    public ViewTouchListener(AddDiaryActivity activity, int mode) {
        this.mode=mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled;
        AddDiaryActivity diaryActivity;
        switch (mode){
            case 0:
                diaryActivity = this.activity;
                diaryActivity.binding.toolsRecycler.setVisibility(View.VISIBLE);
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after the layout change.
                handled = false;
                diaryActivity.binding.fragmentContainer.setVisibility(View.GONE);
                break;
            default:
                diaryActivity = this.activity;
                diaryActivity.binding.toolsRecycler.setVisibility(View.VISIBLE);
                handled = false;
                diaryActivity.binding.fragmentContainer.setVisibility(View.GONE);
                break;
        }
        return handled;
    }
}
