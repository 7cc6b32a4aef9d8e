/*
 * Handles the save button of the recording title dialog. A non-blank title stops the timer,
 * releases the recorder, posts the path and the title to audioFileEvent, resets the fragment to
 * idle and closes the dialog. A blank title leaves the dialog open and shows an error on the
 * field.
 */
package app.diary.calendar;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cc.diary.diarywithlock.activities.AddDiaryActivity;
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

public final class SaveRecordingClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final RecordFragment fragment;
   public final EditText titleInput;

   public SaveRecordingClickListener(RecordFragment recordFragment, EditText editText, AlertDialog alertDialog) {
      this.fragment = recordFragment;
      this.titleInput = editText;
      this.dialog = alertDialog;
   }

   @Override
   public final void onClick(View view) {
      fragment.requireContext();
      EditText editText = this.titleInput;
      String string = editText.getText().toString();
      // Because of trim(), a title made only of spaces counts as empty. The text that gets saved
      // is the untrimmed string.
      if (string.trim().length() > 0) {
         fragment.handler.removeCallbacks(fragment.timerRunnable);
         RecordFragment.firstRun = true;
         fragment.requireContext();
         try {
            MediaRecorder mediaRecorder = fragment.recorder;
            if (mediaRecorder != null) {
               fragment.isRunning = false;
               // If release throws, the exception is caught and the save continues. In that case
               // recorder is not set to null, because that assignment only runs after release
               // returns normally.
               mediaRecorder.release();
               fragment.recorder = null;
            }
         } catch (Exception e) {
            fragment.requireContext();
         }
         fragment.viewModel.audioFileEvent.setValue(new SelectUserAudioFileHelpeerClass(RecordFragment.recordingPath, string));
         // 8 is the value of View.GONE.
         fragment.binding.imageView5.setVisibility(8);
         fragment.binding.lotte.setVisibility(8);
         fragment.isIdle = true;
         fragment.isRunning = false;
         fragment.position = 0;
         // Clears the activity's static flags so that the activity sees no fragment as active and
         // the toolbar as shown.
         AddDiaryActivity.fragmentActive = false;
         AddDiaryActivity.toolbarHidden = false;
         this.dialog.dismiss();
      } else {
         editText.setError(fragment.requireContext().getResources().getString(2131951847));
      }
   }
}
