/*
 * Focus listener for one child of an AddDiaryActivity's content container; on gaining focus it
 * records that child's position and swaps the fragment container for the tools list.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.View;

public final class AddDiaryFocusListener implements View.OnFocusChangeListener {
    public final AddDiaryActivity activity;
    public final View view;

    public AddDiaryFocusListener(AddDiaryActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Example: index 2 gives childIndex 2 and insertIndex 3; a view missing from the
            // container gives childIndex -1 and insertIndex 0.
            int index = activity.binding.contentContainer.indexOfChild(this.view);
            activity.insertIndex = index + 1;
            activity.childIndex = index;

            activity.binding.toolsRecycler.setVisibility(View.VISIBLE);
            activity.binding.fragmentContainer.setVisibility(View.GONE);
        }
    }
}
