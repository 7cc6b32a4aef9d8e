/*
 * Reacts to a click according to mode. Modes 0, 1 and 2 store the index of a content block in
 * AddDiaryActivity and call showImageFullscreen with 3, 5 and 3. All other modes take the calendar
 * path on a CalendarFragment: the month name and year shown in two NumberPickers become a Calendar
 * month index and a year. These position the calendar view and form the fragment's currentDate
 * key. Diaries whose key equals it are collected into dayEntries, shown through a fresh adapter,
 * and then the dialog closes. Which types the object fields must hold depends on the mode.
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

public final class DateDialogFieldListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select the activity path, and every other value selects the calendar path.
     */
    public final int mode;
    /**
     * Cast to AddDiaryActivity in modes 0 to 2 and to CalendarFragment otherwise. The wrong type
     * throws ClassCastException at the cast.
     */
    public final Object host;
    public final View monthPicker;
    public final View yearPicker;
    /**
     * A TextView in the activity modes and an AlertDialog in the calendar mode. Both implement
     * KeyEvent.Callback, which is why the field has that type.
     */
    public final KeyEvent.Callback dialog;

    public DateDialogFieldListener(Object host, View monthPicker, View yearPicker, KeyEvent.Callback dialog, int mode) {
        this.host = host;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.dialog = dialog;
        this.mode=mode;
    }

    @Override
    public final void onClick(View view) {
        AddDiaryActivity diaryActivity;
        switch (mode){
            case 0:
                // Here monthPicker is the child whose index goes into openedBlockIndex, and yearPicker
                // and dialog must be TextViews. Modes 0 and 2 pass the same value.
                diaryActivity = (AddDiaryActivity) host;
                // Index of the view in the content layout
                diaryActivity.openedBlockIndex = diaryActivity.binding.contentContainer.indexOfChild(monthPicker);
                diaryActivity.showImageFullscreen((TextView) yearPicker, view, 3, (TextView) dialog);

                break;
            case 1:

                diaryActivity = (AddDiaryActivity)host;
                diaryActivity.openedBlockIndex = diaryActivity.binding.contentContainer.indexOfChild(monthPicker);
                // Mode 1 differs from modes 0 and 2 only in passing 5.
                diaryActivity.showImageFullscreen((TextView) yearPicker, view, 5, (TextView) dialog);
                break;
            case 2:
                diaryActivity = (AddDiaryActivity)host;
                diaryActivity.openedBlockIndex = diaryActivity.binding.contentContainer.indexOfChild(monthPicker);
                diaryActivity.showImageFullscreen((TextView) yearPicker, view, 3, (TextView) dialog);
                break;
            default:
                CalendarFragment fragment = (CalendarFragment) host;
                // The array is read at indexes 0 to 11, so it must hold at least twelve month
                // names, in calendar order.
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
                NumberPicker monthNumberPicker = (NumberPicker) monthPicker;
                // The value minus the minimum indexes the displayed strings. For example, with
                // minimum 1 and value 12 the index is 11. The picker needs displayed values set
                // for this to work.
                String selectedMonth = monthNumberPicker.getDisplayedValues()[monthNumberPicker.getValue() - monthNumberPicker.getMinValue()];
                NumberPicker yearNumberPicker = (NumberPicker) yearPicker;
                String selectedYear = yearNumberPicker.getDisplayedValues()[yearNumberPicker.getValue() - yearNumberPicker.getMinValue()];

                // Calendar month index of the picked month name
                int monthIndex;
                // Case is ignored. A selected name matching no entry gives 0, the same result as
                // the first month.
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
                // These are the Calendar fields YEAR (1), MONTH (2) and DAY_OF_MONTH (5), so the
                // date becomes day 1 of the picked month with the current time of day. A
                // non-numeric year makes parseInt throw NumberFormatException, which leaves the
                // dialog open.
                calendar.set(1, Integer.parseInt(selectedYear));
                calendar.set(2, monthIndex);
                calendar.set(5, 1);

                try {
                    // A date outside the view's range is only printed. The list is still filtered
                    // below.
                    fragment.binding.calendarView.setDate(calendar);
                } catch (OutOfDateRangeException exception) {
                    exception.printStackTrace();
                }

                // Uses the 1-based month, padded via StringPadding.prefix below 10, e.g. monthIndex 11
                // gives "12". It has to match the DateFormatter.m output for entries.
                fragment.currentDate = StringUtils.concat((monthIndex + 1) < 10 ? StringPadding.prefix(monthIndex + 1, "0") : "" + (monthIndex + 1), "01").append(Integer.parseInt(selectedYear)).toString();
                // Emptied so that the new pick replaces, rather than adds to, the earlier results.
                fragment.dayEntries.clear();

                // Keep only the entries whose date key matches the picked month
                for (int i = 0; i < fragment.diaries.size(); i++) {
                    // Each diary's key comes from its three date fields. Only keys equal to
                    // currentDate, ignoring case, are kept, in the order of diaries.
                    String entryDate = DateFormatter.format(fragment.diaries.get(i).txtDigitDate, fragment.diaries.get(i).txtDayDate, fragment.diaries.get(i).txtYear);
                    if (fragment.currentDate.equalsIgnoreCase(entryDate)) {
                        fragment.dayEntries.add(fragment.diaries.get(i));
                    }
                }

                // An empty result hides the list and shows the empty view, otherwise the reverse;
                // 8 is View.GONE and 0 is View.VISIBLE.
                if (fragment.dayEntries.size() == 0) {
                    fragment.binding.recyclerView.setVisibility(8);
                    fragment.binding.emptyView.setVisibility(0);
                } else {
                    fragment.binding.recyclerView.setVisibility(0);
                    fragment.binding.emptyView.setVisibility(8);
                }

                // A new adapter over dayEntries replaces the old one on every pick.
                fragment.adapter = new DiaryListAdapter(fragment.dayEntries, fragment.getActivity());
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
                ((AlertDialog) dialog).dismiss();
                break;
        }
    }
}
