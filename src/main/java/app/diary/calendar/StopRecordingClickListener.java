/*
 * Handles the dialog button that ends a recording without saving it. It stops and releases the
 * recorder if one exists, then returns the record screen to idle: the clock is reset to 0:00:00,
 * the start and play images are shown again, and the dialog is closed.
 */
package app.diary.calendar;

import android.media.MediaRecorder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class StopRecordingClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final RecordFragment fragment;

   public StopRecordingClickListener(RecordFragment recordFragment, AlertDialog alertDialog) {
      this.fragment = recordFragment;
      this.dialog = alertDialog;
   }

   @Override
   public final void onClick(View view) {
      fragment.requireContext();
      try {
         MediaRecorder mediaRecorder = fragment.recorder;
         if (mediaRecorder != null) {
            // stop() throws when no audio was captured yet; the recorder is released either way,
            // and the reset below runs in both cases.
            fragment.recorder = null;
            try {
               mediaRecorder.stop();
            } finally {
               mediaRecorder.release();
            }
         }
      } catch (RuntimeException e) {
         fragment.requireContext();
      }
      fragment.binding.imageView5.setVisibility(View.GONE);
      fragment.binding.lotte.setVisibility(View.GONE);
      fragment.isIdle = true;
      fragment.isRunning = false;
      fragment.position = 0;
      fragment.binding.labelText.setText("0:00:00");
      // firstRun set to true makes the next RecordingTimerTask run clear any pending posts of
      // timerRunnable.
      RecordFragment.firstRun = true;
      fragment.binding.startImage.setVisibility(View.VISIBLE);
      fragment.binding.playImage.setVisibility(View.VISIBLE);
      // Puts a fixed drawable back on recordIcon as part of the reset to idle.
      fragment.binding.recordIcon.setImageResource(2131231314);
      this.dialog.dismiss();
   }
}
