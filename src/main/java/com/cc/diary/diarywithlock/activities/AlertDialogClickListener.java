/*
 * Asks the user to confirm removing a block from the diary editor. A click inflates a
 * delete-confirmation layout into an AlertDialog, wires its cancel button to a
 * DismissClickListener and its delete button to a DiaryEntryRemoveClickListener, shows the dialog
 * and then closes the popup the click came from.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.diary.calendar.DismissClickListener;

import com.cc.diary.diarywithlock.R;

import java.util.ArrayList;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final AddDiaryActivity activity;
    public final PopupWindow popup;
    public final int position;
    public final View original;
    public final ArrayList items;

    public AlertDialogClickListener(AddDiaryActivity activity, View original, ArrayList items, int position, PopupWindow popup) {
        this.activity = activity;
        this.original = original;
        this.items = items;
        this.position = position;
        this.popup = popup;
    }
    @Override
    public final void onClick(View v) {
        // The block's position is read now, before the dialog opens, and is handed to the remove
        // listener. If original is no longer a child of contentContainer, indexOfChild gives -1.
        int childIndex = activity.binding.contentContainer.indexOfChild(original);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_delete_alert, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);

        RelativeLayout cancel = view.findViewById(R.id.cancel);
        RelativeLayout delete = view.findViewById(R.id.delete);
        TextView title = view.findViewById(R.id.title);

        TextView clear = view.findViewById(R.id.clr);
        TextView cancelT = view.findViewById(R.id.th);
        title.setText(R.string.dlt);
        cancelT.setText(R.string.cancel);
        clear.setText(R.string.dlt_photo);

        // Back presses and outside touches do not close the dialog, so it ends only through its
        // two buttons.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancel.setOnClickListener(new DismissClickListener(alertDialog, 1));
        delete.setOnClickListener(new DiaryEntryRemoveClickListener(activity, childIndex, items, position, alertDialog));
        alertDialog.show();
        popup.dismiss();
    }
}
