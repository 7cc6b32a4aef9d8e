/*
 * Handles a tapped calendar day in four steps: it builds the day's date key, collects the
 * fragment's diaries with the same key into dayEntries, shows either the list or the empty view,
 * and attaches a fresh adapter. It writes currentDate, dayEntries and adapter straight onto the
 * fragment, so afterwards those fields describe the last tapped day.
 */
package listeners;

import android.view.View;

import app.diary.adapters.DiaryListAdapter;
import app.diary.calendar.CalendarFragment;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A day tapped on the calendar: lists that day's entries below the calendar. */
public final class DayClickHandler implements OnDayClickListener {
    public final CalendarFragment fragment;

    public DayClickHandler(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDayClick(EventDay eventDay) {
        Date day = eventDay.getCalendar().getTime();
        // The same key CalendarFragment builds for today: "MM" + "dd" + "yyyy".
        fragment.currentDate = DateFormatter.format(
                new SimpleDateFormat("MM", Locale.getDefault()).format(day),
                new SimpleDateFormat("dd", Locale.getDefault()).format(day),
                new SimpleDateFormat("yyyy", Locale.getDefault()).format(day));
        // Cleared first so entries from the previously tapped day do not remain; it is then
        // refilled from the full diaries list.
        fragment.dayEntries.clear();
        for (DiaryModelClass diary : fragment.diaries) {
            // Each diary's key comes from its stored month, day and year strings in that order. A
            // diary matches only when all three parts equal the tapped day's.
            String key = DateFormatter.format(diary.txtDigitDate, diary.txtDayDate, diary.txtYear);
            if (fragment.currentDate.equalsIgnoreCase(key)) {
                fragment.dayEntries.add(diary);
            }
        }
        // If the day has no entries, the list is hidden and the empty view shown; otherwise the
        // reverse.
        if (fragment.dayEntries.size() == 0) {
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.emptyView.setVisibility(View.GONE);
        }
        // A new adapter over dayEntries is built on every tap and replaces the previous one on the
        // list.
        fragment.adapter = new DiaryListAdapter(fragment.dayEntries, fragment.getActivity());
        fragment.binding.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
    }
}
