/*
 * Kotlin Function0 that runs one of two deferred actions, chosen by kind. When kind is 0, it sets
 * the RecordingOptionsFragment's attachmentSource to "recording" and returns null. Any other kind
 * casts target to Object[] and returns the result of B0.a_2.D.
 */
package app.diary.calendar;

public final class DeferredAction implements kotlin.jvm.functions.Function0<Object> {
   public final int kind;
   public final Object target;

   public DeferredAction(Object obj, int i) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final Object invoke() {
      if (this.kind != 0) {
         return B0.a_2.D((Object[]) this.target);
      }
      ((RecordingOptionsFragment) this.target).viewModel.attachmentSource.setValue("recording");
      return null;
   }
}
