/*
 * Handles the delete option in a popup menu attached to one view in the diary editor's content
 * container. It shows a delete confirmation dialog. The delete button hands the view's index, the
 * stored position and the dialog to DiaryDeleteClickListener.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.diary.calendar.DialogDismissListener;

import com.cc.diary.diarywithlock.R;

public final class PopupOptionClickListener implements View.OnClickListener {
    public final AddDiaryActivity diaryActivity;
    public final View anchorView;
    public final int position;
    public final PopupWindow popup;

    public PopupOptionClickListener(AddDiaryActivity diaryActivity, View anchorView, int position, PopupWindow popup) {
        this.diaryActivity = diaryActivity;
        this.anchorView = anchorView;
        this.position = position;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        AddDiaryActivity activity = this.diaryActivity;
        // The index is taken when the option is clicked. It is -1 if anchorView is no longer a
        // child of contentContainer.
        int indexOfChild = activity.binding.contentContainer.indexOfChild(anchorView);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.delete_diary_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        // The layout's view ids come from a permission dialog. Here cancel_permission works as
        // Cancel and save_perm works as Delete.
        View cancelOption = dialogView.findViewById(R.id.cancel_permission);
        View deleteOption = dialogView.findViewById(R.id.save_perm);
        TextView titleLabel = dialogView.findViewById(R.id.permission);
        TextView deleteLabel = dialogView.findViewById(R.id.apply);
        TextView subtitleLabel = dialogView.findViewById(R.id.not_now);
        titleLabel.setText(R.string.warning);
        subtitleLabel.setText(R.string.areyousure);
        deleteLabel.setText(R.string.delete);
        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // close it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancelOption.setOnClickListener(new DialogDismissListener(dialog, 2));
        deleteOption.setOnClickListener(new DiaryDeleteClickListener(activity, indexOfChild, position, dialog));
        dialog.show();
        // The popup closes right after the dialog appears.
        popup.dismiss();
    }
}
