/*
 * Handles confirming a delete in AddDiaryActivity. It flags the content as changed, removes the
 * item's view, resets the editor's insert indices and gives the matching audioEntries element the
 * status "del" before closing the dialog.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DiaryDeleteClickListener implements View.OnClickListener {
   public final AddDiaryActivity activity;
   public final int viewIndex;
   public final int itemIndex;
   public final AlertDialog dialog;

   public DiaryDeleteClickListener(AddDiaryActivity activity, int viewIndex, int itemIndex, AlertDialog dialog) {
      this.activity = activity;
      this.viewIndex = viewIndex;
      this.itemIndex = itemIndex;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.activity.contentChanged = true;
      // Later children shift down by one, so viewIndex must be the view's current position.
      this.activity.binding.contentContainer.removeViewAt(this.viewIndex);
      this.activity.insertIndex = 0;
      this.activity.childIndex = 1111;
      // Mark the entry as deleted
      this.activity.audioEntries.get(this.itemIndex).status = "del";
      this.dialog.dismiss();
   }
}
