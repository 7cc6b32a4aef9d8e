package app.diary.calendar;

import android.view.View;

import utils.AnalyticsHelper;

/** The premium row of the photos tab: opens the premium offer. */
public final class FragmentActionListener implements View.OnClickListener {
    public final DiaryListFragment fragment;
    public final int kind;

    public FragmentActionListener(DiaryListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.handleCta(fragment.requireActivity(), "From dashboard");
    }
}
