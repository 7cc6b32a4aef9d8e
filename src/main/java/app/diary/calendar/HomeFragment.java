/*
 * Shows the diary home screen: a themed, newest-first list of diary entries with a greeting, an
 * empty-state prompt, a premium banner and a live text search. onCreateView binds every view of
 * the layout and reads the user's name, screen height and language from preferences. It takes the
 * shared diary list from AppState, sorts it by date and hands it to a DiaryListAdapter. Later, the
 * click handler toggles the search bar, and a text watcher rebuilds the matches from that same
 * list on each keystroke. The static lists are shared by every instance of this class, and
 * onCreateView resets them.
 */
package app.diary.calendar;

import listeners.ViewScrollListener;

import databinding.HomeBinding;
import common.AppState;
import utils.AnalyticsHelper;
import utils.AppPreferences;
import compat.ColorCompat;
import app.diary.adapters.DiaryListAdapter;
import com.zipoapps.premiumhelper.c_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView and read by every other method, so it is null until the view has
     * been created.
     */
    public HomeBinding binding;
    public String userName;
    /**
     * Read from the "locale" preference and used only to choose the Arabic or English greeting.
     */
    public boolean isArabic = false;
    /**
     * While true, the search text watcher does nothing. A click on llBack sets it and a click on
     * llSearch clears it, so typing filters only after the search bar has been opened.
     */
    public boolean isSearching = false;
    /**
     * Replaced with a new adapter over the full list whenever the search text is cleared, and
     * otherwise given the search results directly.
     */
    public DiaryListAdapter adapter;
    /**
     * Stored "height" preference, 0 when absent; values above 1430 pick the first of each theme's
     * two ivTheme images.
     */
    public int screenHeight;
    public int textColor;

    public AppPreferences prefs;
    /**
     * After onCreateView this holds the same list object as AppState.diaries and sortedDiaries, so
     * sorting one reorders all three.
     */
    public static List<DiaryModelClass> diaryList = new ArrayList<>();
    public static List<DiaryModelClass> sortedDiaries = new ArrayList<>();
    /**
     * Raw list holding the DiaryModelClass entries that match the current query.
     */
    public static ArrayList searchResults = new ArrayList<>();
    /**
     * During a search this points at the current diary's own viewsTxt list, not at a copy.
     */
    public static ArrayList<String> tagMatches = new ArrayList<>();

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onClick(View view) {



        // The case values are the view ids that onCreateView checks for llBack, llSearch and
        // rlPremium, the only views given this listener.
        switch (view.getId()) {



            case 2131362349:
                isSearching = true;
                // With no diaries, closing the search shows the add-first-diary prompt again.
                if (diaryList.size() == 0) {
                    binding.tapOn.setVisibility(View.VISIBLE);
                    binding.addFirstDiary.setVisibility(View.VISIBLE);
                }

                // The keyboard is hidden at once below, and this task is posted to run 100 ms
                // later.
                new Handler().postDelayed(new HideKeyboardTask(this, 0), 100);

                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The decor view's root gives a window token even when no text field holds focus.
                imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getRootView().getWindowToken(), 0);
                break;
            case 2131362471:

                // Without diaries the search button does nothing, so the search box cannot be
                // opened on an empty list.
                if (AppState.hasDiaries) {
                    isSearching = false;
                    binding.rlSearch.setVisibility(View.VISIBLE);
                    binding.rlSearchBox.setVisibility(View.VISIBLE);
                    binding.rlPremium.setVisibility(View.GONE);
                    binding.llSearch.setVisibility(View.GONE);
                    // The search box takes over the header, so the greeting, the search button and
                    // the premium banner are hidden.
                    binding.tvUserName.setVisibility(View.GONE);
                    ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    // Focus goes to the search field so that the forced keyboard types into it.
                    binding.etSearch.requestFocus();
                }
                break;
            case 2131362795:


                // The flag is set before handleCta is called.
                AppState.premiumFlag = "1";
                AnalyticsHelper.handleCta(requireActivity(), "From dashboard");
                break;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(2131558529, viewGroup, false);
        // id always holds the id being looked up, so when a lookup fails, the exception below
        // names the view that is missing.
        int id = 2131362135;
        // Look up every view of the layout; a missing one ends in the exception below
        missingView:
        {
            RelativeLayout rlSearch = ViewBindings.findChildViewById(view, id);
            if (rlSearch == null) break missingView;
            id = 2131362176;
            RecyclerView rvEntries = ViewBindings.findChildViewById(view, id);
            if (rvEntries == null) break missingView;
            id = 2131362232;
            EditText etSearch = ViewBindings.findChildViewById(view, id);
            if (etSearch == null) break missingView;
            id = 2131362307;
            RelativeLayout rlSearchBox = ViewBindings.findChildViewById(view, id);
            if (rlSearchBox == null) break missingView;
            id = 2131362308;
            // These views are only checked for presence and are not passed to the binding.
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = 2131362309;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = 2131362310;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = 2131362311;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = 2131362312;
            TextView tvUserName = ViewBindings.findChildViewById(view, id);
            if (tvUserName == null) break missingView;
            id = 2131362313;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            // The inflated root must be a RelativeLayout; any other root would throw
            // ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            id = 2131362349;
            LinearLayout llBack = ViewBindings.findChildViewById(view, id);
            if (llBack == null) break missingView;
            id = 2131362413;
            ImageView ivTheme = ViewBindings.findChildViewById(view, id);
            if (ivTheme == null) break missingView;
            id = 2131362459;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = 2131362471;
            LinearLayout llSearch = ViewBindings.findChildViewById(view, id);
            if (llSearch == null) break missingView;
            id = 2131362479;
            ImageView ivBanner = ViewBindings.findChildViewById(view, id);
            if (ivBanner == null) break missingView;
            id = 2131362692;
            LinearLayout llNoResults = ViewBindings.findChildViewById(view, id);
            if (llNoResults == null) break missingView;
            id = 2131362795;
            RelativeLayout rlPremium = ViewBindings.findChildViewById(view, id);
            if (rlPremium == null) break missingView;
            id = 2131362800;
            LinearLayout tapOn = ViewBindings.findChildViewById(view, id);
            if (tapOn == null) break missingView;
            id = 2131362865;
            NestedScrollView nsvScroll = ViewBindings.findChildViewById(view, id);
            if (nsvScroll == null) break missingView;
            id = 2131362881;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = 2131362983;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(view, id);
            if (clEmpty == null) break missingView;
            id = 2131363210;
            LinearLayout addFirstDiary = ViewBindings.findChildViewById(view, id);
            if (addFirstDiary == null) break missingView;

            // root is passed twice, as the binding's root and as its seventh argument.
            binding = new HomeBinding(root, rlSearch, rvEntries, etSearch, rlSearchBox, tvUserName, root, llBack,
                    ivTheme, llSearch, ivBanner, llNoResults, rlPremium, tapOn, nsvScroll, clEmpty, addFirstDiary);
            // The static lists are cleared so that a recreated fragment does not show an earlier
            // instance's results.
            searchResults = new ArrayList<>();
            diaryList = new ArrayList<>();
            tagMatches = new ArrayList<>();
            sortedDiaries = new ArrayList<>();
            binding.rlPremium.setOnClickListener(this);
            binding.rvEntries.setNestedScrollingEnabled(false);
            // The later call after the layout manager is set replaces this value with true.
            binding.rvEntries.setHasFixedSize(false);
            Context context = requireContext();
            prefs = new AppPreferences(context);
            userName = prefs.sharedPreferences.getString("name", "");
            // A missing "height" preference gives 0, which picks the smaller-screen image for each
            // theme.
            screenHeight = prefs.sharedPreferences.getInt("height", 0);
            isArabic = prefs.sharedPreferences.getBoolean("locale", false);
            isSearching = false;
            diaryList = AppState.diaries;
            // This assigns a reference and makes no copy, so the sort at the end of this method
            // also reorders diaryList and AppState.diaries.
            sortedDiaries = diaryList;
            if (AppState.hasDiaries) {
                binding.rvEntries.setVisibility(View.VISIBLE);
                binding.ivBanner.setVisibility(View.VISIBLE);
                binding.clEmpty.setVisibility(View.GONE);
                binding.tapOn.setVisibility(View.GONE);
                binding.addFirstDiary.setVisibility(View.GONE);
                binding.ivTheme.setVisibility(View.GONE);
            } else {
                binding.rvEntries.setVisibility(View.GONE);
                binding.clEmpty.setVisibility(View.VISIBLE);
                binding.tapOn.setVisibility(View.VISIBLE);
                binding.ivBanner.setVisibility(View.GONE);
                binding.addFirstDiary.setVisibility(View.VISIBLE);
                binding.ivTheme.setVisibility(View.VISIBLE);
            }

            // INVISIBLE rather than GONE keeps the row's space in the layout until the search
            // button shows it.
            binding.rlSearch.setVisibility(View.INVISIBLE);
            binding.llNoResults.setVisibility(View.GONE);
            if (isArabic) {
                binding.tvUserName.setText("أهلاً " + userName + ",");
            } else {
                binding.tvUserName.setText("Hi " + userName + ",");
            }

            // Each of themes "2" to "6" sets a text color, a background and a banner, plus one of
            // two ivTheme images. For example, a stored height of 1920 takes the first image,
            // while 1430 or the default 0 takes the second.
            if (AppState.themeKey.equalsIgnoreCase("2")) {
                textColor = ColorCompat.getColor(requireContext(), 2131099716);
                if (screenHeight > 1430) {
                    binding.ivTheme.setImageResource(2131231145);
                } else {
                    binding.ivTheme.setImageResource(2131231150);
                }
                binding.rootLayout.setBackgroundResource(2131231011);
                binding.ivBanner.setImageResource(2131231344);
            } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                textColor = ColorCompat.getColor(requireContext(), 2131099712);
                if (screenHeight > 1430) {
                    binding.ivTheme.setImageResource(2131231146);
                } else {
                    binding.ivTheme.setImageResource(2131231147);
                }
                binding.rootLayout.setBackgroundResource(2131231003);
                binding.ivBanner.setImageResource(2131231340);
            } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                textColor = ColorCompat.getColor(requireContext(), 2131099715);
                if (screenHeight > 1430) {
                    binding.ivTheme.setImageResource(2131231148);
                } else {
                    binding.ivTheme.setImageResource(2131231149);
                }
                binding.rootLayout.setBackgroundResource(2131231010);
                binding.ivBanner.setImageResource(2131231343);
            } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                textColor = ColorCompat.getColor(requireContext(), 2131099713);
                if (screenHeight > 1430) {
                    binding.ivTheme.setImageResource(2131231001);
                } else {
                    binding.ivTheme.setImageResource(2131231002);
                }
                binding.rootLayout.setBackgroundResource(2131231005);
                binding.ivBanner.setImageResource(2131231341);
            } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                textColor = ColorCompat.getColor(requireContext(), 2131099714);
                if (screenHeight > 1430) {
                    binding.ivTheme.setImageResource(2131231007);
                } else {
                    binding.ivTheme.setImageResource(2131231008);
                }
                binding.rootLayout.setBackgroundResource(2131231006);
                binding.ivBanner.setImageResource(2131231342);
            } else {
                // Theme "1" and any other value use the default look
                textColor = ColorCompat.getColor(requireContext(), 2131099711);
                // The default theme uses a single ivTheme image whatever the screen height.
                binding.ivTheme.setImageResource(2131231503);
                binding.rootLayout.setBackgroundResource(2131231335);
                binding.ivBanner.setImageResource(2131231339);
            }

            binding.rvEntries.setLayoutManager(new LinearLayoutManager(getContext()));

            binding.rvEntries.setHasFixedSize(true);
            binding.llBack.setOnClickListener(this);
            binding.llSearch.setOnClickListener(this);
            binding.etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Results are rebuilt from scratch on every keystroke, in a new list: the
                    // adapter keeps showing the last results until it is handed the new ones.
                    if (searchResults.size() > 0) {
                        searchResults = new ArrayList<>();
                    }

                    // Text changes are ignored while isSearching is set
                    if (!isSearching) {
                        // Clearing the text restores the whole list in a new adapter. Because
                        // diaryList is the sorted list, the entries come back newest first.
                        if (charSequence.toString().isEmpty()) {
                            binding.rvEntries.setVisibility(View.VISIBLE);
                            binding.llNoResults.setVisibility(View.GONE);
                            adapter = new DiaryListAdapter(diaryList, getActivity());
                            binding.rvEntries.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // Tags are searched first and titles and descriptions second, each pass in
                        // list order. With the query "trip", a diary tagged "Trip photos" comes
                        // before one titled "Road TRIP" even if that one is newer.
                        String query = charSequence.toString();
                        // A diary is added once, whether the text is in one or more of its tags,
                        // its title or its content.
                        for (DiaryModelClass diaryModelClass : diaryList) {
                            tagMatches = diaryModelClass.viewsTxt;
                            for (int i4 = 0; i4 < tagMatches.size(); i4++) {
                                // Matching lowercases both sides, so it ignores case.
                                if (tagMatches.get(i4).toLowerCase().contains(query.toLowerCase()) && !searchResults.contains(diaryModelClass)) {
                                    searchResults.add(diaryModelClass);
                                }
                            }
                        }
                        for (DiaryModelClass diaryModelClass2 : diaryList) {
                            if ((diaryModelClass2.txtTitle.toLowerCase().contains(query.toLowerCase()) || diaryModelClass2.txtDescription.toLowerCase().contains(query.toLowerCase())) && !searchResults.contains(diaryModelClass2)) {
                                searchResults.add(diaryModelClass2);
                            }
                        }

                        if (searchResults.size() != 0) {
                            // adapter is whichever adapter was last set: the one from onCreateView
                            // or the one made when the text was cleared.
                            adapter.diaries = searchResults;
                            adapter.notifyDataSetChanged();
                            binding.rvEntries.setVisibility(View.VISIBLE);
                            binding.llNoResults.setVisibility(View.GONE);
                            return;
                        }
                        // With no matches the list is hidden and llNoResults is shown, while the
                        // adapter keeps its previous data.
                        binding.rvEntries.setVisibility(View.GONE);
                        binding.llNoResults.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // Sorting happens in place and after the text watcher is added, but before the adapter
            // is created, so the first display is already newest first.
            Collections.sort(sortedDiaries, new DateComparator());

            adapter = new DiaryListAdapter(sortedDiaries, getActivity());
            binding.rvEntries.setAdapter(adapter);
            adapter.notifyDataSetChanged();


            binding.nsvScroll.setOnScrollChangeListener(new ViewScrollListener(this, 3));
            return root;
        }
        // Reached only through a break in the block above; getResourceName turns the stored id
        // into the name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {

        // Every resume scrolls back to the top of the list.
        binding.nsvScroll.scrollTo(0, 0);
        // The premium banner is hidden when c_2.b() returns true and shown otherwise, and this is
        // checked again on each resume.
        if (c_2.b()) {
            binding.rlPremium.setVisibility(View.GONE);
        } else {
            binding.rlPremium.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requireContext();

    }

    // Newest entries first
    public static final class DateComparator implements Comparator {
        @Override
        public int compare(Object obj, Object obj2) {
            // Comparing the second argument to the first reverses the natural date order. If obj
            // is older than obj2, the result is positive and obj sorts after obj2. Any element
            // that is not a DiaryModelClass throws ClassCastException.
            return new Date(((DiaryModelClass) obj2).date).compareTo(new Date(((DiaryModelClass) obj).date));
        }
    }
}
