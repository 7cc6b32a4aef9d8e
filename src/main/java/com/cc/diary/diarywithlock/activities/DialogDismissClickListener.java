/*
 * Dismisses the AlertDialog it was built with on any click. The action code picks a switch branch,
 * but both branches call dismiss(), so every value behaves alike.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {

   public final int action;

   public final AlertDialog dialog;

   public DialogDismissClickListener(AlertDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
      }
   }
}
