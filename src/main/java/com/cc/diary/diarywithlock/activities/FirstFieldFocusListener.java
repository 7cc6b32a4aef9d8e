/*
 * When its view gains focus, restores the tools recycler, hides the fragment container and sets
 * childIndex to 1111, so DiaryInputObserver inserts characters into the title field.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.View;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class FirstFieldFocusListener implements View.OnFocusChangeListener {

    public final AddDiaryActivity activity;

    public FirstFieldFocusListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // Losing focus does nothing, so childIndex keeps marking the title until another listener
        // changes it.
        if (focused) {
            activity.binding.toolsRecycler.setVisibility(View.VISIBLE);
            activity.binding.fragmentContainer.setVisibility(View.GONE);
            // 1111 marks the title field as the input target
            activity.childIndex = 1111;
            AddDiaryActivity.toolbarHidden = false;
        }
    }
}
