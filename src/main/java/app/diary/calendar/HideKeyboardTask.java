package app.diary.calendar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zipoapps.premiumhelper.c_2;

/** Closes the home search (posted by its back button): hides the keyboard and the search bar, shows the full list. */
public final class HideKeyboardTask implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public HideKeyboardTask(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null || fragment.binding == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.binding.etSearch.getWindowToken(), 0);
        // isSearching is set by the caller, so clearing the text does not filter.
        fragment.binding.etSearch.setText("");
        fragment.binding.rlSearch.setVisibility(View.INVISIBLE);
        fragment.binding.rlSearchBox.setVisibility(View.GONE);
        fragment.binding.llSearch.setVisibility(View.VISIBLE);
        fragment.binding.tvUserName.setVisibility(View.VISIBLE);
        fragment.binding.rlPremium.setVisibility(c_2.b() ? View.GONE : View.VISIBLE);
        fragment.binding.llNoResults.setVisibility(View.GONE);
        fragment.binding.rvEntries.setVisibility(HomeFragment.diaryList.isEmpty() ? View.GONE : View.VISIBLE);
        if (fragment.adapter != null) {
            fragment.adapter.diaries = HomeFragment.diaryList;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
