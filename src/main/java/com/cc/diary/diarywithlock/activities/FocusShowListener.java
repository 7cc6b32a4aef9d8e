/*
 * When a content block gains focus, records its position in AddDiaryActivity so that later
 * insertions go right after it. It also shows the tools list and hides the fragment container.
 * Losing focus changes nothing.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.View;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class FocusShowListener implements View.OnFocusChangeListener {
    public final AddDiaryActivity activity;
    public final View childView;

    public FocusShowListener(AddDiaryActivity activity, View childView) {
        this.activity = activity;
        this.childView = childView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddDiaryActivity diaryActivity = this.activity;
        if (!hasFocus) {
            return;
        }


        int childIndex = diaryActivity.binding.contentContainer.indexOfChild(this.childView);
        // If childView is not in the container, indexOfChild gives -1, so insertIndex becomes 0
        // and childIndex -1.
        diaryActivity.insertIndex = childIndex + 1;
        diaryActivity.childIndex = childIndex;
        diaryActivity.binding.toolsRecycler.setVisibility(View.VISIBLE);
        diaryActivity.binding.fragmentContainer.setVisibility(View.GONE);
    }
}
