package app.diary.calendar;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cc.diary.diarywithlock.activities.AddDiaryActivity;

import java.util.ArrayList;

/**
 * Every id only dismisses the dialog; id 0 and other values behave the same.
 */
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
