/*
 * On the IME done action, moves focus to the notes field and also puts the cursor at the start
 * when the first line of the notes is empty.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {

    public final AddDiaryActivity activity;

    public EditorDoneActionListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int id, KeyEvent event) {
        // 6 is the IME "done" action
        if (id == 6) {
            String[]
                    contentArr = activity.binding.notesEdit.getText().toString().split("\n");
            // For empty notes, split returns a single empty string, so focus moves with the cursor
            // at position 0.
            if (contentArr.length > 0) {
                if (contentArr[0].equalsIgnoreCase("")) {
                    activity.binding.notesEdit.requestFocus();
                    activity.binding.notesEdit.setSelection(0);
                } else {
                    activity.binding.notesEdit.requestFocus();
                }
            } else {
                activity.binding.notesEdit.requestFocus();
            }
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }
}
