/*
 * Builds the diary calendar screen. onCreateView binds the inflated layout and copies each diary's
 * timestamp and mood from AppState.diaries into two parallel lists. loadEvents turns those lists
 * into one calendar icon per entry. onCreateView then keeps only the entries whose formatted
 * month, day and year equal today's and shows them in a list, or shows an empty view when there
 * are none. Backgrounds and the month/year dialog opened from the date selector both depend on
 * AppState.themeKey, and the backgrounds also depend on a height read from SharedPreferences.
 * binding must be set by onCreateView before loadEvents, onResume or onClick touch it.
 */
package app.diary.calendar;

import app.diary.adapters.DiaryListAdapter;
import databinding.CalendarBinding;
import com.applandeo.materialcalendarview.EventDay;
import listeners.DayClickHandler;
import common.AppState;
import app.diary.ui.PickerClickListener;
import utils.DateFormatter;

import com.cc.diary.diarywithlock.activities.DateDialogCompactListener;
import com.cc.diary.diarywithlock.activities.DateDialogConfirmListener;
import com.cc.diary.diarywithlock.activities.DateDialogFieldListener;
import com.cc.diary.diarywithlock.activities.DatePickerClickListener;
import com.zipoapps.premiumhelper.c_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows a calendar with one mood icon per diary entry and, below it, the entries written today.
 * The date selector opens a month and year picker whose layout, pickers and confirm listener
 * depend on AppState.themeKey.
 */
public class CalendarFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned only in onCreateView, and only once every required child view was found.
     * loadEvents, onResume and the theme code all dereference it.
     */
    public CalendarBinding binding;
    /**
     * Today's date as built by DateFormatter.format(month, day, year). Each diary's stored date
     * fields go through the same formatter before they are compared with it.
     */
    public String currentDate;
    public DiaryListAdapter adapter;
    /**
     * Read from the "height" preference and compared with 1430 to choose between the two
     * backgrounds of themes 2 to 6. It is 0 when nothing was saved, which selects the second
     * background.
     */
    public int savedHeight;
    /**
     * Replaced in onCreateView by the AppState.diaries reference itself, so it is the same list
     * object and not a copy.
     */
    public List<DiaryModelClass> diaries = new ArrayList<>();
    /**
     * The list handed to DiaryListAdapter. It is filled with the diaries whose date matches
     * currentDate.
     */
    public ArrayList dayEntries = new ArrayList<>();
    /**
     * Holds the diary dates as boxed longs. It is parallel to moods: index i of both lists comes
     * from the same diary, and loadEvents casts the elements to Long.
     */
    public ArrayList timestamps = new ArrayList<>();
    /**
     * Holds the emoji strings of the diaries in the same order as timestamps. loadEvents casts
     * each element to String and switches on it.
     */
    public ArrayList moods = new ArrayList<>();


    /**
     * Required child views are looked up in a fixed order. Before each lookup, missingId is set to
     * that view's ID, so the exception thrown at the end names the first view that was not found.
     * Some views are only checked for presence and are not kept in the binding.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached to container, and the fragment framework
        // attaches the returned root. The cast requires the layout's root to be a
        // ConstraintLayout.
        View view = inflater.inflate(2131558520, container, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id of the child view looked up last, named in the error if it is missing
        int missingId = 2131362049;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362049);
        if (recyclerView != null) {
            missingId = 2131362055;
            CalendarView calendarView = ViewBindings.findChildViewById(view, 2131362055);
            if (calendarView != null) {
                missingId = 2131362107;
                if (ViewBindings.findChildViewById(view, 2131362107) != null) {
                    missingId = 2131362131;
                    if (ViewBindings.findChildViewById(view, 2131362131) != null) {
                        missingId = 2131362306;
                        if (ViewBindings.findChildViewById(view, 2131362306) != null) {
                            missingId = 2131362459;
                            if (ViewBindings.findChildViewById(view, 2131362459) != null) {
                                missingId = 2131362604;
                                LinearLayout dateSelector = ViewBindings.findChildViewById(view, 2131362604);
                                if (dateSelector != null) {
                                    missingId = 2131362716;
                                    ConstraintLayout dateLayout = ViewBindings.findChildViewById(view, 2131362716);
                                    if (dateLayout != null) {
                                        missingId = 2131362795;
                                        RelativeLayout premiumLayout = ViewBindings.findChildViewById(view, 2131362795);
                                        if (premiumLayout != null) {
                                            missingId = 2131362872;
                                            if (ViewBindings.findChildViewById(view, 2131362872) != null) {
                                                missingId = 2131363124;
                                                TextView emptyText = ViewBindings.findChildViewById(view, 2131363124);
                                                if (emptyText != null) {
                                                    // root is passed twice: once as the binding's root
                                                    // and once as mainLayout, which the theme code later
                                                    // gives a background.
                                                    binding = new CalendarBinding(root, root, recyclerView, calendarView,
                                                            dateSelector, dateLayout, premiumLayout, emptyText);
                                                    // The fresh list made here is replaced by
                                                    // AppState.diaries four lines later. Only
                                                    // dayEntries, timestamps and moods keep their new
                                                    // instances.
                                                    diaries = new ArrayList<>();
                                                    dayEntries = new ArrayList<>();
                                                    timestamps = new ArrayList();
                                                    moods = new ArrayList();
                                                    diaries = AppState.diaries;
                                                    // Any exception while collecting dates and moods, or
                                                    // inside loadEvents, is caught here. The screen then
                                                    // still builds, only without calendar icons. For
                                                    // example, a diary whose emoji is null makes the
                                                    // String switch in loadEvents throw a
                                                    // NullPointerException, which lands here.
                                                    try {
                                                        moods.clear();
                                                        timestamps.clear();
                                                        // Both lists get one element per diary in the same
                                                        // iteration, so their indexes stay aligned for
                                                        // loadEvents.
                                                        for (int i = 0; i < diaries.size(); i++) {
                                                            long timestamp = diaries.get(i).date;
                                                            timestamps.add(timestamp);

                                                            String mood = diaries.get(i).emoji;
                                                            moods.add(mood);
                                                        }
                                                        loadEvents();
                                                    } catch (Exception e) {
                                                        requireContext();
                                                    }

                                                    // Cleared so that dayEntries holds only the matches
                                                    // found below.
                                                    dayEntries.clear();

                                                    // The month and day use two digits and the year uses
                                                    // four, in the default locale, so a day in March
                                                    // yields month "03".
                                                    String month = new SimpleDateFormat("MM", Locale.getDefault()).format(new Date());
                                                    String day = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
                                                    String year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
                                                    // currentDate has to be built before the loop below,
                                                    // which compares every entry with it.
                                                    currentDate = DateFormatter.format(month, day, year);

                                                    // entries written today
                                                    for (int p = 0; p < diaries.size(); p++) {
                                                        // Each entry's stored month, day and year text goes
                                                        // through the same formatter. Equal dates therefore
                                                        // produce equal strings, and the comparison ignores
                                                        // case.
                                                        String date2 = DateFormatter.format(diaries.get(p).txtDigitDate, diaries.get(p).txtDayDate, diaries.get(p).txtYear);
                                                        if (currentDate.equalsIgnoreCase(date2))
                                                            dayEntries.add(diaries.get(p));
                                                    }
                                                    // With no entry today, the list is hidden and the
                                                    // empty view is shown in its place. The two views
                                                    // never show at the same time.
                                                    if (dayEntries.size() == 0) {
                                                        binding.recyclerView.setVisibility(View.GONE);
                                                        binding.emptyView.setVisibility(View.VISIBLE);
                                                    } else {
                                                        binding.recyclerView.setVisibility(View.VISIBLE);
                                                        binding.emptyView.setVisibility(View.GONE);
                                                    }
                                                    // The adapter keeps the dayEntries list and is given
                                                    // the host activity as its context.
                                                    adapter = new DiaryListAdapter(dayEntries, getActivity());
                                                    binding.recyclerView.setAdapter(adapter);
                                                    adapter.notifyDataSetChanged();
                                                    binding.calendarView.showCurrentMonthPage();
                                                    // Vertical orientation, not reversed: today's
                                                    // entries appear in the order they sit in
                                                    // AppState.diaries.
                                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                                    binding.dateSelector.setOnClickListener(this);
                                                    // Nested scrolling is turned off for the list and on
                                                    // for the calendar view.
                                                    binding.recyclerView.setNestedScrollingEnabled(false);
                                                    binding.calendarView.setNestedScrollingEnabled(true);

                                                    // Reads the private preference file "SharedPref",
                                                    // where the "height" value below is looked up.
                                                    @SuppressLint("WrongConstant") SharedPreferences sp = requireContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);

                                                    // A missing key yields 0, which is never above 1430,
                                                    // so each of themes 2 to 6 then uses its second
                                                    // background.
                                                    savedHeight = sp.getInt("height", 0);

                                                    // Day taps on the calendar are handled by
                                                    // DayClickHandler, which receives this fragment.
                                                    binding.calendarView.setOnDayClickListener(new DayClickHandler(this));
                                                    binding.calendarView.showCurrentMonthPage();

                                                    // Taps on the premium layout go to
                                                    // PickerClickListener, built with this fragment and
                                                    // the value 2.
                                                    binding.premiumLayout.setOnClickListener(new PickerClickListener(this, 2));

                                                    // background depends on the selected theme and the saved screen height
                                                    if (AppState.themeKey.equalsIgnoreCase("1")) {
                                                        binding.mainLayout.setBackgroundResource(2131231335);
                                                        binding.dateLayout.setBackgroundResource(2131231335);
                                                    } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                                                        if (savedHeight > 1430)
                                                            binding.mainLayout.setBackgroundResource(2131231145);
                                                        else
                                                            binding.mainLayout.setBackgroundResource(2131231150);
                                                    } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                                                        if (savedHeight > 1430)
                                                            binding.mainLayout.setBackgroundResource(2131231146);
                                                        else
                                                            binding.mainLayout.setBackgroundResource(2131231147);
                                                    } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                                                        if (savedHeight > 1430)
                                                            binding.mainLayout.setBackgroundResource(2131231148);
                                                        else
                                                            binding.mainLayout.setBackgroundResource(2131231149);
                                                    } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                                                        if (savedHeight > 1430)
                                                            binding.mainLayout.setBackgroundResource(2131231001);
                                                        else
                                                            binding.mainLayout.setBackgroundResource(2131231002);
                                                    } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                                                        if (savedHeight > 1430)
                                                            binding.mainLayout.setBackgroundResource(2131231007);
                                                        else
                                                            binding.mainLayout.setBackgroundResource(2131231008);
                                                    } else {
                                                        binding.mainLayout.setBackgroundResource(2131231335);
                                                    }

                                                    // The root is returned only on this path. Every
                                                    // failed lookup falls through to the exception
                                                    // below.
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its resource name, so the message says which view
        // the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Builds one EventDay for each index of timestamps and gives the whole list to the calendar in
     * a single setEvents call. A mood string that matches no case adds nothing, so that entry gets
     * no icon. It reads moods at the same index as timestamps, so moods must be at least as long
     * as timestamps.
     */
    public final void loadEvents() {

        List<EventDay> events = new ArrayList<>();
        for (int i = 0; i < timestamps.size(); i++) {
            // Each entry gets its own Calendar, set from its stored milliseconds through a Date.
            Calendar calendar = Calendar.getInstance();
            Date date = new Date((Long) timestamps.get(i));
            calendar.setTime(date);

            // mood icon shown on the day of the entry
            switch ((String) moods.get(i)) {
                case "hahaha":
                    events.add(new EventDay(calendar, 2131231216));
                    break;

                case "feeling_good":
                    events.add(new EventDay(calendar, 2131231215));
                    break;

                case "ill":
                    events.add(new EventDay(calendar, 2131231218));
                    break;

                case "sad":
                    events.add(new EventDay(calendar, 2131231225));
                    break;

                case "angry":
                    events.add(new EventDay(calendar, 2131231214));
                    break;

                case "happy":
                    events.add(new EventDay(calendar, 2131231217));
                    break;

                case "default":
                case "smile":
                    events.add(new EventDay(calendar, 2131231226));
                    break;

                case "yummy":
                    events.add(new EventDay(calendar, 2131231227));
                    break;
            }
        }
        // setEvents is called even when the list is empty. With no diaries, the calendar receives
        // an empty event list.
        binding.calendarView.setEvents(events);
    }

    /**
     * Runs on every resume. When c_2.b() returns true the premium layout is hidden, and nothing in
     * this class shows it again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (c_2.b()) {
            binding.premiumLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only the date selector registers this listener, and its ID is the one tested here, so clicks
     * on any other view do nothing. Each click inflates and configures a new dialog.
     */
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public final void onClick(View view) {

        if (view.getId() == 2131362604) {
            // The dialog layout is inflated with no parent, because the AlertDialog hosts it.
            View dialogView = LayoutInflater.from(requireContext()).inflate(2131558610, null);
            final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setView(dialogView);

            // Not cancelable, so back presses and outside taps don't close it. The cancel button
            // closes it through DialogDismissListener.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // All five month/year picker pairs are looked up whatever the theme. A picker that is
            // null is not configured in the theme branches below.
            NumberPicker picker = dialogView.findViewById(2131362610);
            NumberPicker picker2 = dialogView.findViewById(2131363213);

            NumberPicker pickerv2_month = dialogView.findViewById(2131362614);
            NumberPicker pickerv2_year = dialogView.findViewById(2131363217);

            NumberPicker pickerv3_month = dialogView.findViewById(2131362611);
            NumberPicker pickerv3_year = dialogView.findViewById(2131363214);

            NumberPicker pickerv4_month = dialogView.findViewById(2131362613);
            NumberPicker pickerv4_year = dialogView.findViewById(2131363216);

            NumberPicker pickerv5_month = dialogView.findViewById(2131362612);
            NumberPicker pickerv5_year = dialogView.findViewById(2131363215);


            RelativeLayout textClick;
            textClick = dialogView.findViewById(2131362205);

            LinearLayout picker_v1 = dialogView.findViewById(2131362756);
            LinearLayout picker_v2 = dialogView.findViewById(2131362757);
            LinearLayout picker_v3 = dialogView.findViewById(2131362753);
            LinearLayout picker_v4 = dialogView.findViewById(2131362755);
            LinearLayout picker_v5_6 = dialogView.findViewById(2131362754);


            // only the picker layout of the current theme is shown
            if (AppState.themeKey.equalsIgnoreCase("1"))
            {
                picker_v5_6.setVisibility(View.GONE);
                picker_v1.setVisibility(View.VISIBLE);
                picker_v2.setVisibility(View.GONE);
                picker_v3.setVisibility(View.GONE);
                picker_v4.setVisibility(View.GONE);
            }
            else if (AppState.themeKey.equalsIgnoreCase("2")) {
                picker_v5_6.setVisibility(View.GONE);
                picker_v1.setVisibility(View.GONE);
                picker_v2.setVisibility(View.VISIBLE);
                picker_v3.setVisibility(View.GONE);
                picker_v4.setVisibility(View.GONE);
            }

            else if (AppState.themeKey.equalsIgnoreCase("3"))
            {
                picker_v5_6.setVisibility(View.GONE);
                picker_v1.setVisibility(View.GONE);
                picker_v2.setVisibility(View.GONE);
                picker_v3.setVisibility(View.VISIBLE);
                picker_v4.setVisibility(View.GONE);
            }

            else if (AppState.themeKey.equalsIgnoreCase("4")) {
                picker_v5_6.setVisibility(View.GONE);
                picker_v1.setVisibility(View.GONE);
                picker_v2.setVisibility(View.GONE);
                picker_v3.setVisibility(View.GONE);
                picker_v4.setVisibility(View.VISIBLE);
            }
            else {
                if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
                    picker_v5_6.setVisibility(View.VISIBLE);
                    picker_v1.setVisibility(View.GONE);
                } else {
                    picker_v5_6.setVisibility(View.GONE);
                    picker_v1.setVisibility(View.VISIBLE);
                }
                picker_v2.setVisibility(View.GONE);
                picker_v3.setVisibility(View.GONE);
                picker_v4.setVisibility(View.GONE);
            }

            RelativeLayout cancel = dialogView.findViewById(2131362063);
            // The theme tests are repeated here to pick which pickers to configure and which
            // confirm listener to attach. Each key matches one branch only, so branch order
            // doesn't change the result.
            if (AppState.themeKey.equalsIgnoreCase("1")) {
                if (picker != null) {
                    // Month values run from 1 to 12, and their labels come from a string array.
                    // NumberPicker needs at least 12 labels for this range.
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    picker.setDisplayedValues(getResources().getStringArray(2130903052));
                    // Calendar.MONTH counts from 0, so 1 is added to match the 1-based picker: the
                    // third month gives 2 and the picker shows 3.
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    picker.setWrapSelectorWheel(false);
                    picker.setValue(month + 1);
                    picker.setOnValueChangedListener(new PickerValueListener());
                }
                if (picker2 != null) {
                    // Years from 1980 to 2040 inclusive make 61 values, so the label array has 61
                    // slots. Slot i shows 1980 + i: slot 0 is "1980" and slot 60 is "2040".
                    picker2.setMinValue(1980);
                    picker2.setMaxValue(2040);
                    String[] array = new String[61];
                    for (int i = 0; i < 61; i++) {
                        array[i] = String.valueOf(1980 + i);
                    }
                    picker2.setDisplayedValues(array);
                    // The picker starts on the current year. Wrapping is then turned off, so
                    // scrolling past 2040 does not jump back to 1980.
                    picker2.setValue(Calendar.getInstance().get(Calendar.YEAR));
                    picker2.setWrapSelectorWheel(false);
                    picker2.setOnValueChangedListener(new PickerValueListener());
                }
                // Confirming hands the chosen pickers and the dialog to a listener. The trailing
                // number picks the listener's calendar branch (0 would be the editor's).
                textClick.setOnClickListener(new DateDialogConfirmListener(this, picker, picker2, dialog, 3));
            }
            else if (AppState.themeKey.equalsIgnoreCase("2")) {
                if (pickerv2_month != null) {
                    pickerv2_month.setMinValue(1);
                    pickerv2_month.setMaxValue(12);
                    pickerv2_month.setDisplayedValues(getResources().getStringArray(2130903052));
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    pickerv2_month.setWrapSelectorWheel(false);
                    pickerv2_month.setValue(month + 1);
                    pickerv2_month.setOnValueChangedListener(new PickerValueListener());
                }
                if (pickerv2_year != null) {
                    pickerv2_year.setMinValue(1980);
                    pickerv2_year.setMaxValue(2040);
                    String[] array = new String[61];
                    for (int i = 0; i < 61; i++) {
                        array[i] = String.valueOf(1980 + i);
                    }
                    pickerv2_year.setDisplayedValues(array);
                    pickerv2_year.setValue(Calendar.getInstance().get(Calendar.YEAR));
                    pickerv2_year.setWrapSelectorWheel(false);
                    pickerv2_year.setOnValueChangedListener(new PickerValueListener());
                }
                // Theme 2 hands its own month and year pickers to DateDialogFieldListener, with
                // the same trailing 3 as the theme-1 listener.
                textClick.setOnClickListener(new DateDialogFieldListener(this, pickerv2_month, pickerv2_year, dialog, 3));
            }
            else if (AppState.themeKey.equalsIgnoreCase("4")) {
                if (pickerv4_month != null) {
                    pickerv4_month.setMinValue(1);
                    pickerv4_month.setMaxValue(12);
                    pickerv4_month.setDisplayedValues(getResources().getStringArray(2130903052));
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    pickerv4_month.setWrapSelectorWheel(false);
                    pickerv4_month.setValue(month + 1);
                    pickerv4_month.setOnValueChangedListener(new PickerValueListener());
                }
                if (pickerv4_year != null) {
                    pickerv4_year.setMinValue(1980);
                    pickerv4_year.setMaxValue(2040);
                    String[] array = new String[61];
                    for (int i = 0; i < 61; i++) {
                        array[i] = String.valueOf(1980 + i);
                    }
                    pickerv4_year.setDisplayedValues(array);
                    pickerv4_year.setValue(Calendar.getInstance().get(Calendar.YEAR));
                    pickerv4_year.setWrapSelectorWheel(false);
                    pickerv4_year.setOnValueChangedListener(new PickerValueListener());
                }
                // Theme 4 uses DateDialogCompactListener, with a trailing 2 instead of the 3
                // passed by the other listeners.
                textClick.setOnClickListener(new DateDialogCompactListener(this, pickerv4_month, pickerv4_year, dialog, 2));
            }
            else if (AppState.themeKey.equalsIgnoreCase("3")) {
                if (pickerv3_month != null) {
                    pickerv3_month.setMinValue(1);
                    pickerv3_month.setMaxValue(12);
                    pickerv3_month.setDisplayedValues(getResources().getStringArray(2130903052));
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    pickerv3_month.setWrapSelectorWheel(false);
                    pickerv3_month.setValue(month + 1);
                    pickerv3_month.setOnValueChangedListener(new PickerValueListener());
                }
                if (pickerv3_year != null) {
                    pickerv3_year.setMinValue(1980);
                    pickerv3_year.setMaxValue(2040);
                    String[] array = new String[61];
                    for (int i = 0; i < 61; i++) {
                        array[i] = String.valueOf(1980 + i);
                    }
                    pickerv3_year.setDisplayedValues(array);
                    pickerv3_year.setValue(Calendar.getInstance().get(Calendar.YEAR));
                    pickerv3_year.setWrapSelectorWheel(false);
                    pickerv3_year.setOnValueChangedListener(new PickerValueListener());
                }
                // Theme 3 reuses the theme-1 listener class but gives it the theme-3 pickers.
                textClick.setOnClickListener(new DateDialogConfirmListener(this, pickerv3_month, pickerv3_year, dialog, 3));
            }
            else if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
                if (pickerv5_month != null) {
                    pickerv5_month.setMinValue(1);
                    pickerv5_month.setMaxValue(12);
                    pickerv5_month.setDisplayedValues(getResources().getStringArray(2130903052));
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    pickerv5_month.setWrapSelectorWheel(false);
                    pickerv5_month.setValue(month + 1);
                    pickerv5_month.setOnValueChangedListener(new PickerValueListener());
                }
                if (pickerv5_year != null) {
                    pickerv5_year.setMinValue(1980);
                    pickerv5_year.setMaxValue(2040);
                    String[] array = new String[61];
                    for (int i = 0; i < 61; i++) {
                        array[i] = String.valueOf(1980 + i);
                    }
                    pickerv5_year.setDisplayedValues(array);
                    pickerv5_year.setValue(Calendar.getInstance().get(Calendar.YEAR));
                    pickerv5_year.setWrapSelectorWheel(false);
                    pickerv5_year.setOnValueChangedListener(new PickerValueListener());
                }
                // Themes 5 and 6 share DatePickerClickListener. It takes three pickers and the
                // dialog, and no trailing number.
                textClick.setOnClickListener(new DatePickerClickListener(this, pickerv5_month, pickerv3_year, pickerv5_year, dialog));

            }

            else {
                if (picker != null) {
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    picker.setDisplayedValues(getResources().getStringArray(2130903052));
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    picker.setWrapSelectorWheel(false);
                    picker.setValue(month + 1);
                    picker.setOnValueChangedListener(new PickerValueListener());
                }
                if (picker2 != null) {
                    picker2.setMinValue(1980);
                    picker2.setMaxValue(2040);
                    String[] array = new String[61];
                    for (int i = 0; i < 61; i++) {
                        array[i] = String.valueOf(1980 + i);
                    }
                    picker2.setDisplayedValues(array);
                    picker2.setValue(Calendar.getInstance().get(Calendar.YEAR));
                    picker2.setWrapSelectorWheel(false);
                    picker2.setOnValueChangedListener(new PickerValueListener());
                }
                textClick.setOnClickListener(new DateDialogConfirmListener(this, picker, picker2, dialog, 3));
            }
            // Every theme gets the same cancel handling: DialogDismissListener with the dialog and
            // 0.
            cancel.setOnClickListener(new DialogDismissListener(dialog, 0));


            // The window background is made transparent before show, so only the inflated layout's
            // own drawing is visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }
    }

}
