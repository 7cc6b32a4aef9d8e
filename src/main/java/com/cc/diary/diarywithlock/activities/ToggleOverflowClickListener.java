/*
 * Handles taps on the overflow button, first hiding the keyboard. If the static
 * AddDiaryActivity.toolbarHidden flag is set, it clears the flag and restores the editor chrome:
 * it hides the emoji panel, overlay and fragment container, restores elevation and shows the tools
 * row. Otherwise it inflates a popup menu with edit and delete rows. Delete is wired to
 * AlertDialogClickListener, which gets the anchor, items, position and the popup itself. Edit is
 * wired to MultiActionClickListener with this listener's bitmap.
 */
package com.cc.diary.diarywithlock.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cc.diary.diarywithlock.R;

import java.util.ArrayList;

public final class ToggleOverflowClickListener implements View.OnClickListener {
    public final AddDiaryActivity activity;
    public final View anchor;
    public final ArrayList items;
    public final int position;
    public final Bitmap bitmap;

    public ToggleOverflowClickListener(AddDiaryActivity activity, View anchor, ArrayList items, int position, Bitmap bitmap) {
        this.activity = activity;
        this.anchor = anchor;
        this.items = items;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();
        // Restore the toolbar when it is hidden, otherwise show the overflow popup
        if (AddDiaryActivity.toolbarHidden) {
            AddDiaryActivity.toolbarHidden = false;
            activity.binding.emojiPanel.setVisibility(View.GONE);
            activity.binding.emojiOverlay.setVisibility(View.GONE);
            // setElevation takes pixels, so these are 8 px, not 8 dp.
            activity.binding.topBar.setElevation(8);
            activity.binding.toolsRecycler.setElevation(8);

            activity.binding.toolsRecycler.setVisibility(View.VISIBLE);

            activity.binding.fragmentContainer.setVisibility(View.GONE);
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_overflow, null);
            // The popup is as wide as popupWidth, and its height wraps the menu rows.
            PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    activity.popupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupDismissListener());
            LinearLayout editBtn = popupView.findViewById(R.id.mi_edit);
            LinearLayout deleteBtn = popupView.findViewById(R.id.mi_delete);
            // The popup is handed to the delete handler so that handler has access to the open
            // menu.
            deleteBtn.setOnClickListener(new AlertDialogClickListener(activity, anchor, items,position, popupWindow));
            editBtn.setOnClickListener(new MultiActionClickListener(activity, bitmap,0));
            // Positioned under the tapped view v rather than the stored anchor, shifted 5 px down
            // and aligned to its end edge.
            popupWindow.showAsDropDown(v, 0, 5, Gravity.END);
        }
    }
}
