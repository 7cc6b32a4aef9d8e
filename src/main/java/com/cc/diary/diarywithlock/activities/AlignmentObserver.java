/*
 * Applies a text alignment chosen elsewhere to the diary editor. Each emitted string is stored,
 * mapped to a Gravity value, and then re-applied together with the editor's current colour, font
 * and size.
 */
package com.cc.diary.diarywithlock.activities;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class AlignmentObserver implements Observer {
    public final AddDiaryActivity diary;

    public AlignmentObserver(AddDiaryActivity diary) {
        this.diary = diary;
    }

    @Override
    public final void onChanged(Object o) {
        String value = (String) o;
        AddDiaryActivity activity = this.diary;
        activity.getClass();
        // The raw value is stored before it is checked, so an unknown alignment is still recorded,
        // even though nothing else changes.
        activity.alignmentDefault = value;
        value.getClass();
        int gravity;
        // The constants 17, 8388613 and 8388611 are Gravity.CENTER, Gravity.END and Gravity.START.
        // "left" therefore maps to START, which lines text up on the right in right-to-left
        // layouts.
        switch (value) {
            case "center":
                activity.textAlignment = "center";
                gravity = 17;
                break;
            case "end":
                activity.textAlignment = "end";
                gravity = 8388613;
                break;
            case "left":
                activity.textAlignment = "left";
                gravity = 8388611;
                break;
            default:
                return;
        }
        activity.gravityValue = gravity;
        activity.setTextGravity(gravity);
        activity.applyTextStyle(activity.textColor, activity.hintColor, activity.fontTypeface, activity.gravityValue, activity.textSizeValue);
    }
}
