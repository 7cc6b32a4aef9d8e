/*
 * Records which editor block has focus. When a block in contentContainer gains focus, its position
 * is saved on the activity as childIndex, and that position plus one is saved as insertIndex; the
 * tools list is then shown and the fragment container hidden.
 */
package com.cc.diary.diarywithlock.activities;

import android.net.Uri;
import android.view.View;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class EditorFocusListener implements View.OnFocusChangeListener {
    public final AddDiaryActivity activity;
    public final View original;

    public EditorFocusListener(AddDiaryActivity activity, View original) {
        this.activity  = activity;
        this.original = original;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing, so the indices keep pointing at the last focused block.
        if (hasFocus) {
            int index = activity.binding.contentContainer.indexOfChild(original);
            // insertIndex is the slot after the focused view; index 2 gives 3.
            activity.insertIndex = index + 1;
            activity.childIndex = index;
            activity.binding.toolsRecycler.setVisibility(View.VISIBLE);
            activity.binding.fragmentContainer.setVisibility(View.GONE);
        }
    }
}
