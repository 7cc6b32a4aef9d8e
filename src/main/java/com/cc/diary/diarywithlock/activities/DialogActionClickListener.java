/*
 * Dispatches a dialog button click by the action code fixed at construction. Code 0 closes the
 * drawing canvas. Code 1 saves the chosen security question and opens the lock settings screen.
 * Both of these write shared AppState flags, dismiss the dialog and finish their activity. Other
 * codes pass the context, dialog and view to ps0.c.
 */
package com.cc.diary.diarywithlock.activities;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.AppState;

import com.yandex.mobile.ads.impl.eu;
import com.yandex.mobile.ads.impl.ps0;

/**
 * The types of context and dialog depend on action. 0 expects Canvace_DrawingActivity, 1 expects
 * SecurityQuestionActivity, both with an AlertDialog. Any other value expects ps0 and eu.g_2. A
 * mismatch throws ClassCastException.
 */
public final class DialogActionClickListener implements View.OnClickListener {

   public final int action;
   public final Object context;
   public final Object dialog;

   public DialogActionClickListener(int action, Object context, Object dialog) {
      this.action = action;
      this.context = context;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            Canvace_DrawingActivity activity = ((Canvace_DrawingActivity) this.context);
            ((AlertDialog) dialog).dismiss();
            AppState.canvasClosed = true;
            AppState.pendingLock = false;
            AppState.refreshFlag = "yes";
            // finish() comes last, after the dialog is dismissed and the flags are written.
            activity.finish();
            break;
         case 1:
            SecurityQuestionActivity questionActivity = (SecurityQuestionActivity) this.context;
            AppState.enteredAnswer = "";
            AppState.questionSaved = true;
            // Stores selectedQuestion under the key selected_question before this screen is
            // replaced.
            questionActivity.prefs.putString("selected_question", questionActivity.selectedQuestion);
            ((AlertDialog) dialog).dismiss();
            AppState.inSecuritySetup = false;
            // The next screen is started from questionActivity before finish(), while it is still
            // a usable context for the Intent.
            questionActivity.startActivity(new Intent(questionActivity, DiaryLockActivity.class));
            questionActivity.finish();
            AppState.pendingLock = false;
            break;
         default:
            ps0.c(((ps0) context), (eu.g_2) dialog, view);
      }
   }
}
