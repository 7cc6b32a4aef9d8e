/*
 * Handles confirmation of a delete from a dialog: it dismisses the dialog, removes the tapped
 * item's row from its ConstraintLayout and replaces that entry's bitmap in activity.photoItems. It
 * then sets the label to "delete" and the count label from the stage number and the number of rows
 * left. When the two add up to 7, it also removes the opened block from contentContainer. In that
 * case it resets insertIndex and childIndex and moves focus to headingEdit. All state it touches
 * belongs to the AddDiaryActivity passed in, so the activity's fields must be set up before the
 * click.
 */
package com.cc.diary.diarywithlock.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DeleteStageClickListener implements View.OnClickListener {
    public final AddDiaryActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final View itemView;
    /**
     * Expected values are 1 to 5. Any other value returns right after the row removal and bitmap
     * replacement, with no label changes.
     */
    public final int stage;
    public final TextView label;
    public final TextView countLabel;

    public DeleteStageClickListener(AddDiaryActivity activity, androidx.appcompat.app.AlertDialog dialog, View itemView, int stage, TextView label, TextView countLabel) {
        this.activity = activity;
        this.dialog = dialog;
        this.itemView = itemView;
        this.stage = stage;
        this.label = label;
        this.countLabel = countLabel;
    }

    @Override
    public final void onClick(View view) {
        // Marks the diary entry as modified before any early return, so even the removal-only
        // paths count as a change.
        activity.contentChanged = true;
        dialog.dismiss();
        View thisView = itemView;
        // Remove the item's row and reset its stored bitmap
        ConstraintLayout parent = ((ConstraintLayout)(thisView.getParent().getParent()));
        parent.removeView(((LinearLayout)(thisView.getParent())));
        // Counted after the removal, so it is the number of children still in the parent. Every
        // branch below compares against this reduced count.
        int childCount = parent.getChildCount();
        // Decodes a fixed Base64 literal. Whatever bitmap that yields is stored over the entry's
        // previous image.
        byte[] decodedString = Base64.decode("123456", 0);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        // The view's tag must be an Integer index into photoItems. A missing tag or one of another
        // type makes the cast or the lookup throw.
        activity.photoItems.get(((Integer)(thisView.getTag()))).bitmap = decodedByte;
        if (stage != 1) {
            TextView countText = countLabel;
            if (stage != 2) {
                if (stage != 3) {
                    if (stage != 4) {
                        if (stage != 5) {
                            return;
                        }
                        // From here on the count label shows childCount + stage - 7 whenever that
                        // is positive. For example, with stage 5 and 6 rows left it shows "4". If
                        // the sum is above 11, nothing further happens.
                        label.setText("delete");
                        if (childCount != 2) {
                            if (childCount != 3) {
                                if (childCount != 4) {
                                    if (childCount != 5) {
                                        if (childCount != 6) {
                                            return;
                                        }
                                        countText.setText("4");
                                        return;
                                    }
                                    countText.setText("3");
                                    return;
                                }
                                countText.setText("2");
                                return;
                            }
                            countText.setText("1");
                            return;
                        }
                        // Checks that openedBlockIndex is a valid child index before removeViewAt.
                        // If not, the method returns without resetting insertIndex, childIndex or
                        // focus.
                        if (activity.openedBlockIndex < 0 || activity.binding.contentContainer.getChildCount() <= activity.openedBlockIndex) {
                            return;
                        }
                    } else {
                        label.setText("delete");
                        if (childCount != 3) {
                            if (childCount != 4) {
                                if (childCount != 5) {
                                    if (childCount != 6) {
                                        return;
                                    }
                                    countText.setText("3");
                                    return;
                                }
                                countText.setText("2");
                                return;
                            }
                            countText.setText("1");
                            return;
                        }
                        if (activity.openedBlockIndex < 0 || activity.binding.contentContainer.getChildCount() <= activity.openedBlockIndex) {
                            return;
                        }
                    }
                } else {
                    // With stage 3, 5 remaining rows give "1", 6 give "2", and 4 reach the block
                    // removal.
                    label.setText("delete");
                    if (childCount != 4) {
                        if (childCount != 5) {
                            if (childCount != 6) {
                                return;
                            }
                            countText.setText("2");
                            return;
                        }
                        countText.setText("1");
                        return;
                    }
                    if (activity.openedBlockIndex < 0 || activity.binding.contentContainer.getChildCount() <= activity.openedBlockIndex) {
                        return;
                    }
                }
            } else {
                label.setText("delete");
                if (childCount != 5) {
                    if (childCount != 6) {
                        return;
                    }
                    countText.setText("1");
                    return;
                }
                if (activity.openedBlockIndex < 0 || activity.binding.contentContainer.getChildCount() <= activity.openedBlockIndex) {
                    return;
                }
            }
        } else {
            // With stage 1, only a remaining count of exactly 6 leads on to the block removal; no
            // count text is set.
            label.setText("delete");
            if (childCount != 6) {
                return;
            }
            if (activity.openedBlockIndex < 0 || activity.binding.contentContainer.getChildCount() <= activity.openedBlockIndex) {
                return;
            }
        }
        // This is reached only when childCount + stage == 7 and contentContainer has more than
        // openedBlockIndex children.
        activity.binding.contentContainer.removeViewAt(activity.openedBlockIndex);
        // The resets and the focus request run only when the block removal above actually
        // happened.
        activity.insertIndex = 0;
        activity.childIndex = 1111;
        activity.binding.headingEdit.requestFocus();
    }
}
