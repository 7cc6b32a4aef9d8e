/*
 * Handles confirming a removal in AddDiaryActivity. It flags the content as changed, removes the
 * view at viewIndex and resets the insert indices. It then deletes the element at entryIndex from
 * the given list, lowers AppState.canvasCount and closes the dialog.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.AppState;

import java.util.ArrayList;

public final class DiaryEntryRemoveClickListener implements View.OnClickListener {

   public final AddDiaryActivity activity;
   public final int viewIndex;
   public final ArrayList entries;
   public final int entryIndex;
   public final AlertDialog dialog;

   public DiaryEntryRemoveClickListener(AddDiaryActivity activity, int viewIndex, ArrayList entries, int entryIndex, AlertDialog dialog) {
      this.activity = activity;
      this.viewIndex = viewIndex;
      this.entries = entries;
      this.entryIndex = entryIndex;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.activity.contentChanged = true;
      this.activity.binding.contentContainer.removeViewAt(this.viewIndex);
      this.activity.insertIndex = 0;
      this.activity.childIndex = 1111;
      // Removal happens only for indices 0 to size - 1. Out-of-range indices leave the list
      // unchanged.
      if (this.entries.size() > 0 && this.entryIndex >= 0 && this.entryIndex < this.entries.size()) {
         // entryIndex is an int, so remove(int) deletes by position, not by equality.
         this.entries.remove(this.entryIndex);
      }

      // This runs even when the check skipped the removal: with size 2 and entryIndex 2,
      // canvasCount still drops by one.
      --AppState.canvasCount;
      this.dialog.dismiss();
   }
}
