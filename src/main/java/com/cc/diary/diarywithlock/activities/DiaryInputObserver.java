/*
 * Observes two kinds of editor input, chosen by mode. Mode 0 receives an Integer code point and
 * inserts it at the cursor of the field that childIndex marks, which is the title, the notes, or
 * an EditText inside the contentContainer child at that index. Any other mode receives a heading
 * option "h1", "h2" or "h3", records it, sets the body size and three text sizes, and then
 * reapplies the style with the activity's current colours, font and gravity.
 */
package com.cc.diary.diarywithlock.activities;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class DiaryInputObserver implements Observer {

    public final int mode;
    public final AddDiaryActivity activity;

    public DiaryInputObserver(AddDiaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                // A code point of 0 is ignored. Character.toChars turns a code point above U+FFFF
                // into a surrogate pair, so such characters are inserted as two chars.
                Integer charCode = (Integer) value;

                if (!charCode.equals(0)) {
                    try {
                        // 1111 = title field, 2222 = content field, otherwise an index into the extra entries
                        if (activity.childIndex == 1111) {
                            activity.binding.headingEdit.getText().insert(activity.binding.headingEdit.getSelectionStart(), new String(Character.toChars(charCode)));
                        } else if (activity.childIndex == 2222) {
                            activity.binding.notesEdit.getText().insert(activity.binding.notesEdit.getSelectionStart(), new String(Character.toChars(charCode)));
                        } else {
                            // With no extra entries there is nothing to insert into. The catch
                            // below swallows only ArrayIndexOutOfBoundsException.
                            if (activity.binding.contentContainer.getChildCount() == 0)
                                return;
                            EditText editText = activity.binding.contentContainer.getChildAt(activity.childIndex).findViewById(R.id.addDiart_edittext_descrptn);
                            editText.getText().insert(editText.getSelectionStart(), new String(Character.toChars(charCode)));
                        }
                    } catch (ArrayIndexOutOfBoundsException ae) {
                    }
                }
            }
            // Ends mode 0 so it does not fall into the heading branch.
            break;
            default:
                String option = (String) value;

                // headingDefault is stored before the option is checked, so an unknown value is
                // recorded but changes nothing else.
                activity.headingDefault = option;
                switch (option) {
                    case "h1":
                        activity.headingSize = "h1";
                        activity.textSizeValue = 22;
                        // The three sizes drop by 2 per heading level, and the third always equals
                        // textSizeValue; for example, "h2" passes 24, 18, 20 with a body size of
                        // 20.
                        activity.setTextSizes(26, 20, 22);
                        break;
                    case "h2":
                        activity.headingSize = "h2";
                        activity.textSizeValue = 20;
                        activity.setTextSizes(24, 18, 20);
                        break;
                    case "h3":
                        activity.headingSize = "h3";
                        activity.textSizeValue = 18;
                        activity.setTextSizes(22, 16, 18);
                        break;
                    default:
                        return;
                }
                activity.applyTextStyle(activity.textColor, activity.hintColor, activity.fontTypeface, activity.gravityValue, activity.textSizeValue);
                break;
        }
    }
}
