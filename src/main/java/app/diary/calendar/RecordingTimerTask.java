/*
 * Runnable that drives the recording clock. It formats position as h:mm:ss and, only while
 * isRunning, shows it and increments it. It then posts itself again on the fragment's handler
 * after 1000 ms.
 */
package app.diary.calendar;

import java.util.Locale;

public final class RecordingTimerTask implements Runnable {
   public final RecordFragment fragment;

   public RecordingTimerTask(RecordFragment recordFragment) {
      this.fragment = recordFragment;
   }

   @Override
   public final void run() {
      // Example: position 3725 gives 1 hour, 3725 % 3600 / 60 = 2 minutes and 3725 % 60 = 5
      // seconds, shown as "1:02:05".
      String string = String.format(Locale.getDefault(), "%d:%02d:%02d", fragment.position / 3600, fragment.position % 3600 / 60, fragment.position % 60);
      if (fragment.isRunning) {
         fragment.binding.labelText.setText(string);
         fragment.position++;
      }
      // removeCallbacks runs before the postDelayed call below, so this task is still queued again
      // even when firstRun is true.
      if (RecordFragment.firstRun) {
         fragment.handler.removeCallbacks(fragment.timerRunnable);
      }
      fragment.handler.postDelayed(this, 1000L);
   }
}
