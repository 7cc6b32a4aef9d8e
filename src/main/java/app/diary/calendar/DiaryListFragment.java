/*
 * Builds the month-group list for the diary list screen from AppState.allDiaries. onCreateView
 * inflates and checks the layout and picks a themed background based on the stored screen height.
 * It then makes one DateEntry per distinct month and year among the diaries that have images,
 * sorts the entries by key with the newest first, and hands them to DateGroupAdapter. The static
 * lists seenDates, listItems and diaries are shared by all instances and are reset on each view
 * creation. onResume hides rlAdView whenever c_2.b() returns true.
 */
package app.diary.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.diary.adapters.DateGroupAdapter;

import common.AppState;
import common.DateEntry;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.zipoapps.premiumhelper.c_2;

import layouts.FragmentDiaryListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DiaryListFragment extends Fragment {
    /**
     * Static, so it outlives the fragment. onCreateView replaces it before grouping, so months
     * recorded in an earlier pass cannot suppress rows now.
     */
    public static ArrayList<String> seenDates = new ArrayList<>();
    public FragmentDiaryListBinding binding;
    public DiaryListFragment() {
        // Required empty public constructor
    }
    /**
     * Read from the SharedPreferences key "height", and 0 when that key was never stored. It is
     * compared with 1430 to choose the tall or the short background.
     */
    public int savedHeight ;
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558531, container, false);
        // Every required view must be present; the first missing one is reported by its id
        int missingId;
        LinearLayout emptyNotesView;
        RecyclerView groupRecyclerView;
        RelativeLayout rlAdView;
        if (ViewBindings.findChildViewById(view, missingId = 2131362312) == null
                || ViewBindings.findChildViewById(view, missingId = 2131362321) == null
                || ViewBindings.findChildViewById(view, missingId = 2131362459) == null
                || (emptyNotesView = ViewBindings.findChildViewById(view, missingId = 2131362691)) == null
                || (groupRecyclerView = ViewBindings.findChildViewById(view, missingId = 2131362727)) == null
                || (rlAdView = ViewBindings.findChildViewById(view, missingId = 2131362795)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        RelativeLayout root = (RelativeLayout) view;
        // The root RelativeLayout is passed in two positions of the binding constructor.
        binding = new FragmentDiaryListBinding(root, emptyNotesView, root, groupRecyclerView, rlAdView);
         seenDates = new ArrayList<>();
         // These lists are static, so the new lists are seen by every instance. diaries is then
         // pointed at the same list object as AppState.allDiaries.
         listItems = new ArrayList<>();
         diaries = new ArrayList<>();
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        savedHeight = sharedPreferences.getInt("height", 0);


        listItems.clear();
        binding.groupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the RecyclerView's own size, so it can skip requesting a new layout.
        binding.groupRecyclerView.setHasFixedSize(true);
        // Reset because the field would otherwise keep its value from an earlier view creation on
        // this instance.
        hasEntries = false;

        diaries = AppState.allDiaries;



        binding.rlAdView.setOnClickListener(new FragmentActionListener(this,0));

        // Screens taller than 1430 px get the tall variant of the theme background
        if (AppState.themeKey.equalsIgnoreCase("1")){
            // Theme "1" uses one background at any height. For example, theme "3" with savedHeight
            // 1600 takes the tall branch below, while a height of exactly 1430 counts as short.
            binding.lo.setBackgroundResource(2131231335);

        }else if (AppState.themeKey.equalsIgnoreCase("2")){
            if (savedHeight>1430){
                binding.lo.setBackgroundResource(2131231145);
            }else {
                binding.lo.setBackgroundResource(2131231150);
            }
        }else if (AppState.themeKey.equalsIgnoreCase("3")) {
            if (savedHeight>1430){
                binding.lo.setBackgroundResource(2131231146);
            }else {
                binding.lo.setBackgroundResource(2131231147);
            }
        }else if (AppState.themeKey.equalsIgnoreCase("4")){
            if (savedHeight>1430){
                binding.lo.setBackgroundResource(2131231148);
            }else {
                binding.lo.setBackgroundResource(2131231149);
            }
        }else if (AppState.themeKey.equalsIgnoreCase("5")) {
            if (savedHeight>1430){
                binding.lo.setBackgroundResource(2131231001);
            }else {
                binding.lo.setBackgroundResource(2131231002);
            }
        }else if (AppState.themeKey.equalsIgnoreCase("6")) {
            if (savedHeight>1430){
                binding.lo.setBackgroundResource(2131231007);
            }else {
                binding.lo.setBackgroundResource(2131231008);
            }
        }else {
            // Any key that is not recognised falls back to the same background as theme "1".
            binding.lo.setBackgroundResource(2131231335);
        }


        // True as soon as any diary has images; diaries with an empty imageList are skipped below.
        for (int i =0;i<diaries.size();i++ ){
                if (diaries.get(i).imageList.size()!=0){
                    hasEntries = true;
                }
        }
           // When no diary has images, only the empty view is shown and no adapter is set. When
           // hasEntries is true, at least one diary exists, so the size check below always passes.
           if (hasEntries){
               if (diaries.size() != 0) {
                   for (int i = 0; i < diaries.size(); i++) {
                       // Builds "yyyy-MM--dd", e.g. "2024-03--05"; this string alone decides row order.
                       currentKey = diaries.get(i).txtYear +
                               "-" + diaries.get(i).txtDigitDate +
                               "--" + diaries.get(i).txtDayDate;
                       // Rows are deduplicated by "MMM yyyy", so two diaries sharing it give one
                       // row carrying the key of the first one in the list.
                       currentDate = diaries.get(i).txtMonth +" "+diaries.get(i).txtYear;
                       if (diaries.get(i).imageList.size()!=0){
                           // These are set again for each diary that has images, which gives the
                           // same result as setting them once.
                           binding.emptyNotesView.setVisibility(View.GONE);
                           binding.groupRecyclerView.setVisibility(View.VISIBLE);
                           if (!seenDates.contains(currentDate)) {
                               // Example: "Mar 2024" diaries with keys "2024-03--20" then
                               // "2024-03--05" give one row keyed "2024-03--20", because the first
                               // one in list order wins.
                               seenDates.add(currentDate);
                               DateEntry entry = new DateEntry();
                               entry.date = currentDate;
                               entry.key = currentKey;
                               listItems.add(entry);
                           }
                       }
                   }


                   // The sort compares the key strings character by character, so it matches date
                   // order only while each part has the same width. For example, "2024-03--05"
                   // sorts before "2023-12--31".
                   Collections.sort(listItems, new DateComparator());


                   // A new adapter is created on every view creation, over the static listItems.
                   DateGroupAdapter adapter = new DateGroupAdapter(listItems, getActivity());
                   binding.groupRecyclerView.setAdapter(adapter);
                   adapter.notifyDataSetChanged();
               }
           }
           else {
               binding.emptyNotesView.setVisibility(View.VISIBLE);
               binding.groupRecyclerView.setVisibility(View.GONE);
           }







        return root;
    }
    public String currentDate , currentKey;
    public boolean hasEntries = false;
        /**
         * Reverses the natural String order of DateEntry.key so that larger keys come first. A
         * null key on either entry throws a NullPointerException.
         */
        public static final class DateComparator implements Comparator<DateEntry> {
            @Override
            public int compare(DateEntry e1, DateEntry e2) {
                return e2.key.compareTo(e1.key);
            }

        }
    /**
     * Raw list holding the DateEntry rows. It is static and is replaced in onCreateView.
     */
    public static ArrayList listItems = new ArrayList<>();
        public static List<DiaryModelClass> diaries =  new ArrayList<>();


   @Override
    public void onResume(){
        super.onResume();
       // Checked on every resume. Once c_2.b() returns true, rlAdView is hidden, and nothing here
       // makes it visible again.
       if (c_2.b()) {
           binding.rlAdView.setVisibility(View.GONE);
        }
    }








}
