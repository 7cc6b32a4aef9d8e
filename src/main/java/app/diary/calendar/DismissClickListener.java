/*
 * Click listener that dismisses its AlertDialog. Id 0 and every other id lead to the same dismiss
 * call, so the id never changes what a tap does.
 */
package app.diary.calendar;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final int id;

   public DismissClickListener(AlertDialog alertDialog, int i) {
      this.dialog = alertDialog;
      this.id = i;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            this.dialog.dismiss();
            return;
         default:
            this.dialog.dismiss();
            return;
      }
   }
}
