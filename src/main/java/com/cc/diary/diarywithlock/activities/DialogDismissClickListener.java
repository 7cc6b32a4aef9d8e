package com.cc.diary.diarywithlock.activities;

import android.view.View;

import androidx.appcompat.app.f_2;

import canvas.CanvasColorList;

/**
 * Dismisses the dialog on click. Every action value, 0 or any other, ends the same way.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

   public final int action;

   public final f_2 dialog;

   /**
    * Arguments come in the order (dialog, action), unlike DialogActionClickListener.
    */
   public DialogDismissClickListener(f_2 dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            CanvasColorList colorList = Canvace_DrawingActivity.colorList;
            dialog.dismiss();
            break;
         default:
            int NONE = SecurityQuestionActivity.NONE;
            dialog.dismiss();
      }
   }
}
