/*
 * Handles a date picked in a DatePickerDialog. It writes the date into the shared Calendar, keeps
 * the resulting epoch milliseconds as the activity's diaryTimestamp and the two-digit month as
 * monthValue, fills the day, weekday, month-name and year text views, and flags the entry as
 * changed.
 */
package com.cc.diary.diarywithlock.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DiaryDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final AddDiaryActivity activity;
    /**
     * The caller's Calendar is mutated in place, so its state carries over between picks.
     */
    public final Calendar calendar;

    public DiaryDateSetListener(AddDiaryActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months count from 0, as Calendar does, so they pass straight through.
        // set(year, month, day) leaves the hour, minute and second unchanged, so the timestamp
        // keeps the calendar's earlier time of day.
        calendar.set(year, month, day);
        activity.diaryTimestamp = calendar.getTime().getTime();
        // The patterns use the default locale, so the month and weekday names are localised; a
        // picker month index of 2 yields "03" for monthValue.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        String yearText = simpleDateFormat.format(calendar.getTime());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd", Locale.getDefault());
        String dayText = simpleDateFormat1.format(calendar.getTime());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM", Locale.getDefault());
        String monthName = simpleDateFormat2.format(calendar.getTime());
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MM", Locale.getDefault());
        activity.monthValue = simpleDateFormat3.format(calendar.getTime());
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("EEEE", Locale.getDefault());
        String dayOfWeek = simpleDateFormat4.format(calendar.getTime());
        activity.binding.dayText.setText(dayText + "");
        // The weekday is shown with a trailing comma.
        activity.binding.dayOfWeekText.setText(dayOfWeek + ",");
        activity.binding.monthText.setText(monthName);
        activity.binding.yearText.setText(yearText + "");

        activity.contentChanged = true;
    }
}
