/*
 * Handles a click whose meaning depends on mode. Modes 0 and 1 record which content block was
 * tapped in AddDiaryActivity and open showImageFullscreen with a mode-specific number. Any other
 * mode treats the host as a CalendarFragment and applies a month and year chosen in a dialog. The
 * picked names are read from two NumberPickers and turned into a Calendar month index and a year.
 * These move the calendar view to the first of that month and build the fragment's currentDate
 * key. Entries whose own key matches are collected into dayEntries and shown through a new
 * adapter, and then the dialog is dismissed.
 */
package com.cc.diary.diarywithlock.activities;

import utils.StringUtils;
import utils.DateFormatter;
import utils.StringPadding;

import android.view.KeyEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.diary.adapters.DiaryListAdapter;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import app.diary.calendar.CalendarFragment;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.Calendar;

public final class DateDialogCompactListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 go to the activity path, every other value goes to
     * the calendar path.
     */
    public final int mode;
    /**
     * An AddDiaryActivity in modes 0 and 1, a CalendarFragment otherwise. The casts below throw
     * ClassCastException if the type does not match the mode.
     */
    public final Object host;
    public final View monthPicker;
    public final View yearPicker;
    /**
     * An AlertDialog in the calendar path and a TextView in the activity path. Both are
     * KeyEvent.Callback types, so one field can hold either.
     */
    public final KeyEvent.Callback dialog;

    public DateDialogCompactListener(Object host, View monthPicker, View yearPicker, KeyEvent.Callback dialog, int mode) {
        this.mode=mode;
        this.host = host;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AddDiaryActivity diaryActivity;
        switch (mode){
            case 0:
                // monthPicker is the child whose index goes into openedBlockIndex, and yearPicker and
                // dialog must be TextViews.
                diaryActivity = (AddDiaryActivity)host;
                diaryActivity.openedBlockIndex = diaryActivity.binding.contentContainer.indexOfChild(monthPicker);
                // Mode 0 passes 2 to showImageFullscreen and mode 1 passes 5; otherwise the two
                // activity cases are identical.
                diaryActivity.showImageFullscreen((TextView) yearPicker, view, 2, (TextView) dialog);
                break;
            case 1:
                diaryActivity = (AddDiaryActivity)host;
                diaryActivity.openedBlockIndex = diaryActivity.binding.contentContainer.indexOfChild(monthPicker);
                diaryActivity.showImageFullscreen((TextView) yearPicker, view, 5, (TextView) dialog);
                break;

            default:
                CalendarFragment fragment = (CalendarFragment)host;
                // The array must hold at least 12 month names in calendar order, because index 11
                // is read unconditionally.
                String[] months = fragment.getResources().getStringArray(2130903052);
                String january = months[0];
                String february = months[1];
                String march = months[2];
                String april = months[3];
                String may = months[4];
                String june = months[5];
                String july = months[6];
                String august = months[7];
                String september = months[8];
                String october = months[9];
                String november = months[10];
                String december = months[11];
                NumberPicker monthNumberPicker = (NumberPicker)monthPicker;
                // NumberPicker values start at minValue, so subtracting it gives an index into the
                // displayed strings. For example, min 1 and value 3 picks element 2. Both pickers
                // must have displayed values set.
                int monthOffset = monthNumberPicker.getValue() - monthNumberPicker.getMinValue();
                String selectedMonth = monthNumberPicker.getDisplayedValues()[monthOffset];
                NumberPicker yearNumberPicker = (NumberPicker)yearPicker;
                int yearOffset = yearNumberPicker.getValue() - yearNumberPicker.getMinValue();
                String selectedYear = yearNumberPicker.getDisplayedValues()[yearOffset];
                // Calendar month index of the picked month name
                int monthIndex;
                // Matching ignores case. A name that matches none of the twelve falls back to 0,
                // the same as the first month.
                if (selectedMonth.equalsIgnoreCase(january)) {
                    monthIndex = 0;
                } else if (selectedMonth.equalsIgnoreCase(february)) {
                    monthIndex = 1;
                } else if (selectedMonth.equalsIgnoreCase(march)) {
                    monthIndex = 2;
                } else if (selectedMonth.equalsIgnoreCase(april)) {
                    monthIndex = 3;
                } else if (selectedMonth.equalsIgnoreCase(may)) {
                    monthIndex = 4;
                } else if (selectedMonth.equalsIgnoreCase(june)) {
                    monthIndex = 5;
                } else if (selectedMonth.equalsIgnoreCase(july)) {
                    monthIndex = 6;
                } else if (selectedMonth.equalsIgnoreCase(august)) {
                    monthIndex = 7;
                } else if (selectedMonth.equalsIgnoreCase(september)) {
                    monthIndex = 8;
                } else if (selectedMonth.equalsIgnoreCase(october)) {
                    monthIndex = 9;
                } else if (selectedMonth.equalsIgnoreCase(november)) {
                    monthIndex = 10;
                } else if (selectedMonth.equalsIgnoreCase(december)) {
                    monthIndex = 11;
                } else {
                    monthIndex = 0;
                }

                Calendar calendar = Calendar.getInstance();
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the time of day
                // stays at the current time. parseInt throws NumberFormatException if the
                // displayed year is not a plain integer, which ends the handler before the dialog
                // is dismissed.
                calendar.set(1, Integer.parseInt(selectedYear));
                calendar.set(2, monthIndex);
                calendar.set(5, 1);

                try {
                    // An out-of-range date is only printed. The list below is still filtered for
                    // the picked month.
                    fragment.binding.calendarView.setDate(calendar);
                } catch (OutOfDateRangeException exception) {
                    exception.printStackTrace();
                }

                // 1-based month, padded via StringPadding.prefix below 10, e.g. monthIndex 9 gives
                // "10". It must match what DateFormatter.m builds for each entry.
                fragment.currentDate = StringUtils.concat((monthIndex + 1) < 10 ? StringPadding.prefix(monthIndex + 1, "0") : "" + (monthIndex + 1), "01").append(Integer.parseInt(selectedYear)).toString();
                // dayEntries is emptied first so that entries from the previous pick do not
                // remain.
                fragment.dayEntries.clear();

                // Keep only the entries whose date key matches the picked month
                for (int i = 0; i < fragment.diaries.size(); i++) {
                    // Each entry's key is built from its three date fields and compared
                    // case-insensitively with currentDate. Only exact key matches are kept.
                    String entryDate = DateFormatter.format(fragment.diaries.get(i).txtDigitDate, fragment.diaries.get(i).txtDayDate, fragment.diaries.get(i).txtYear);
                    if (fragment.currentDate.equalsIgnoreCase(entryDate)) {
                        fragment.dayEntries.add(fragment.diaries.get(i));
                    }
                }

                // With no match the list is hidden and the empty view shown, otherwise the
                // reverse; 8 is View.GONE and 0 is View.VISIBLE.
                if (fragment.dayEntries.size() == 0) {
                    fragment.binding.recyclerView.setVisibility(8);
                    fragment.binding.emptyView.setVisibility(0);
                } else {
                    fragment.binding.recyclerView.setVisibility(0);
                    fragment.binding.emptyView.setVisibility(8);
                }

                // A new adapter is built over dayEntries on every pick, and the recycler view is
                // pointed at it before it is notified.
                fragment.adapter = new DiaryListAdapter(fragment.dayEntries, fragment.getActivity());
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
                ((AlertDialog) dialog).dismiss();
                break;
        }

    }
}
