/*
 * Click listener that dismisses the AlertDialog it was built with. Kind 0, kind 1 and any other
 * kind all run the same dismiss call, so kind never changes what a tap does.
 */
package app.diary.calendar;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
   public final int kind;
   public final AlertDialog dialog;

   public DialogDismissListener(AlertDialog alertDialog, int i) {
      this.kind = i;
      this.dialog = alertDialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.dialog.dismiss();
            return;
         case 1:
            this.dialog.dismiss();
            return;
         default:
            this.dialog.dismiss();
            return;
      }
   }
}
