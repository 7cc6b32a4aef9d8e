package app.diary.calendar;

import android.widget.NumberPicker;

/** The month/year pickers of the calendar dialog: the value is read on confirm, nothing to do on change. */
public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public PickerValueListener() {
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
