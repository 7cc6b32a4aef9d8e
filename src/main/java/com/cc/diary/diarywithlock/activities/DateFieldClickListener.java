package com.cc.diary.diarywithlock.activities;

import android.view.View;
import android.widget.TextView;

public final class DateFieldClickListener implements View.OnClickListener {
    public final AddDiaryActivity activity;
    public final View childView;
    public final TextView label;
    public final TextView valueView;

    public DateFieldClickListener(AddDiaryActivity activity, View childView, TextView label, TextView valueView) {
        this.activity = activity;
        this.childView = childView;
        this.label = label;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        AddDiaryActivity diaryActivity = this.activity;
        // openedBlockIndex must hold the child's index in contentLayout before showImageFullscreen
        // runs. It is -1 if childView is not a child.
        diaryActivity.openedBlockIndex = diaryActivity.binding.contentContainer.indexOfChild(this.childView);
        diaryActivity.showImageFullscreen(label, view, 5, valueView);
    }
}
