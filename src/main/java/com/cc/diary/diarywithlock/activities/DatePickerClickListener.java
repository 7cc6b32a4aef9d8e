/*
 * Handles clicks for two screens, and mode picks which. Modes 0 and 1 come from the
 * AddDiaryActivity constructor: they record which editor block was clicked and open it full
 * screen, passing 1 or 4 to showImageFullscreen. Any other mode, always 2 from the
 * CalendarFragment constructor, reads a month and a year from two NumberPickers, moves the
 * calendar to the first of that month, rebuilds the fragment's list of entries with a matching
 * date and dismisses the picker dialog. Because owner is kept as Object and cast according to
 * mode, the first constructor must get 0 or 1, or the cast to CalendarFragment fails.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.diary.adapters.DiaryListAdapter;
import app.diary.calendar.CalendarFragment;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import utils.DateFormatter;
import utils.StringPadding;
import utils.StringUtils;

import com.cc.diary.diarywithlock.R;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    /**
     * With the first constructor these fields hold the clicked block view inside contentContainer
     * and two TextViews, not pickers or a dialog.
     */
    public final View monthPicker, yearPicker;
    public final KeyEvent.Callback dialog;

    public DatePickerClickListener(AddDiaryActivity owner, View monthPicker, TextView yearPicker, TextView dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.dialog = dialog;
    }

    // The third picker is accepted but not used.
    public DatePickerClickListener(CalendarFragment owner, NumberPicker monthPicker, NumberPicker otherPicker, NumberPicker yearPicker, AlertDialog dialog) {
        this.mode = 2;
        this.owner = owner;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // openedBlockIndex is set from monthPicker's position in contentContainer before
            // showImageFullscreen runs.
            case 0:
                ((AddDiaryActivity)owner).openedBlockIndex = ((AddDiaryActivity)owner).binding.contentContainer.indexOfChild(monthPicker);
                ((AddDiaryActivity)owner).showImageFullscreen((TextView) yearPicker,v, 1,(TextView) dialog);
                break;
            case 1:
                ((AddDiaryActivity)owner).openedBlockIndex = ((AddDiaryActivity)owner).binding.contentContainer.indexOfChild(monthPicker);
                ((AddDiaryActivity)owner).showImageFullscreen((TextView) yearPicker,v, 4, (TextView) dialog);
                break;
            default:
                // The month names from R.array.months_array are compared below with the picker's
                // displayed text, ignoring case. The array needs at least twelve entries for the
                // reads that follow.
                String[] allMonthArray = ((CalendarFragment)owner).getResources().getStringArray(R.array.months_array);

                String jan = allMonthArray[0];
                String feb = allMonthArray[1];
                String march = allMonthArray[2];
                String apr = allMonthArray[3];
                String may = allMonthArray[4];
                String jun = allMonthArray[5];
                String jul = allMonthArray[6];
                String aug = allMonthArray[7];
                String sept = allMonthArray[8];
                String oct = allMonthArray[9];
                String nov = allMonthArray[10];
                String dec = allMonthArray[11];

                NumberPicker numberPicker = (NumberPicker) monthPicker;
                String[] array = numberPicker.getDisplayedValues();
                // The value is offset by the minimum to index the displayed values: with a minimum
                // of 1 and a value of 3, entry 2 is read.
                String month = array[numberPicker.getValue() - numberPicker.getMinValue()];
                NumberPicker nPick = (NumberPicker) yearPicker;
                String[] array2 = nPick.getDisplayedValues();
                String year = array2[nPick.getValue() - nPick.getMinValue()];

                // A name that matches none of the twelve leaves mm at 0, which is January.
                int mm = 0;
                if (month.equalsIgnoreCase(jan)) {
                    mm = 0;
                } else if (month.equalsIgnoreCase(feb)) {
                    mm = 1;
                } else if (month.equalsIgnoreCase(march)) {
                    mm = 2;
                } else if (month.equalsIgnoreCase(apr)) {
                    mm = 3;
                } else if (month.equalsIgnoreCase(may)) {
                    mm = 4;
                } else if (month.equalsIgnoreCase(jun)) {
                    mm = 5;
                } else if (month.equalsIgnoreCase(jul)) {
                    mm = 6;
                } else if (month.equalsIgnoreCase(aug)) {
                    mm = 7;
                } else if (month.equalsIgnoreCase(sept)) {
                    mm = 8;
                } else if (month.equalsIgnoreCase(oct)) {
                    mm = 9;
                } else if (month.equalsIgnoreCase(nov)) {
                    mm = 10;
                } else if (month.equalsIgnoreCase(dec)) {
                    mm = 11;
                }
                // Only year, month and day are set, so the time of day keeps the current clock
                // values. Integer.parseInt throws NumberFormatException if the year text is not a
                // plain integer.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.parseInt(year));
                calendar.set(Calendar.MONTH, mm);
                calendar.set(Calendar.DATE, 1);
                // If the date is outside the calendar's range, the error is only printed, and the
                // list below is still rebuilt for that month.
                try {
                    ((CalendarFragment)owner).binding.calendarView.setDate(calendar);
                } catch (OutOfDateRangeException e) {
                    e.printStackTrace();
                }
                // Months 1 to 9 go through StringPadding.prefix with "0". For mm of 10 or 11,
                // month2 is simply "11" or "12".
                String month2 = "" + (mm + 1);
                if (mm + 1 <= 9) {
                    month2 = StringPadding.prefix(mm + 1, "0");
                }
                ((CalendarFragment)owner).currentDate = StringUtils.concat(month2, "01")
                        .append(Integer.parseInt(year)).toString();
                ((CalendarFragment)owner).dayEntries.clear();
                // currentDate is built from month2, "01" and the parsed year. Each diary's date
                // fields are formatted by DateFormatter and compared with it, ignoring case, and
                // matches are collected into dayEntries. That list was cleared first, so entries
                // from the previously shown day do not remain.
                for (int i = 0; i < ((CalendarFragment)owner).diaries.size(); i++) {
                    String date = DateFormatter.format(((CalendarFragment)owner).diaries.get(i).txtDigitDate,
                            ((CalendarFragment)owner).diaries.get(i).txtDayDate,((CalendarFragment)owner).diaries.get(i).txtYear);
                    if (((CalendarFragment)owner).currentDate.equalsIgnoreCase(date)) {
                        ((CalendarFragment)owner).dayEntries.add(((CalendarFragment)owner).diaries.get(i));
                    }
                }

                // An empty result hides the list and shows emptyView; otherwise the list is shown
                // and emptyView is hidden.
                if (((CalendarFragment)owner).dayEntries.size() == 0) {
                    ((CalendarFragment)owner).binding.recyclerView.setVisibility(View.GONE);
                    ((CalendarFragment)owner).binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((CalendarFragment)owner).binding.recyclerView.setVisibility(View.VISIBLE);
                    ((CalendarFragment)owner).binding.emptyView.setVisibility(View.GONE);
                }
                ((CalendarFragment)owner).adapter = new DiaryListAdapter(((CalendarFragment)owner).dayEntries, ((CalendarFragment)owner).getActivity());
                ((CalendarFragment)owner).binding.recyclerView.setAdapter(((CalendarFragment)owner).adapter);
                ((CalendarFragment)owner).adapter.notifyDataSetChanged();
                ((AlertDialog)dialog).dismiss();
        }
    }
}
