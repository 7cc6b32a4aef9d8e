package app.diary.actions;

import app.diary.calendar.RecordingOptionsFragment;

import kotlin.jvm.functions.Function0;

/**
 * Runs once the audio-file permission is granted (PickerClickListener): asks the editor to pick an
 * audio file.
 */
public final class PendingAction implements Function0<Object> {
    public final RecordingOptionsFragment fragment;

    /** kind is 1, the only action there is. */
    public PendingAction(RecordingOptionsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.viewModel.attachmentSource.setValue("file");
        return null;
    }
}
