/*
 * Builds the menu in code as a scrolling column of plain text rows, each wired to its own click
 * action, with no layout inflated. Theme rows store the picked number in preferences under
 * "theme_pick" and in AppState.themeKey, then start a new dashboard and finish this one. The
 * edit-name row sets two AppState fields before opening the name screen, the lock row opens the
 * lock settings, and the premium row hands off to AnalyticsHelper.
 */
package app.diary.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.activities.DashBoardScreenActivity;
import com.cc.diary.diarywithlock.activities.DiaryLockActivity;
import com.cc.diary.diarywithlock.activities.NameScreenActivity;

import common.AppState;
import utils.AnalyticsHelper;
import utils.AppPreferences;

/**
 * The dashboard's fourth tab: the six themes, edit name, lock settings and the premium row.
 */
public class MenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set on every view creation, so the shared state names this screen again after the tab is
        // rebuilt.
        AppState.currentScreen = "menu";
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int theme = 1; theme <= 6; theme++) {
            // A per-pass copy, because a lambda cannot capture the changing loop variable; theme 3
            // gives key "3" and the label formatted from it.
            String key = String.valueOf(theme);
            addRow(rows, getString(R.string.menu_theme, key), v -> {
                new AppPreferences(requireContext()).putString("theme_pick", key);
                AppState.themeKey = key;
                // A fresh dashboard: its own view model and list, tabs as after a start.
                startActivity(new Intent(requireContext(), DashBoardScreenActivity.class));
                // Without this, back would return to the dashboard being replaced.
                requireActivity().finish();
            });
        }
        addRow(rows, getString(R.string.menu_edit_name), v -> {
            // Both values are set before the start so they are in place when the name screen
            // opens.
            AppState.screenMode = "edit_name";
            AppState.pendingLockAction = "1";
            startActivity(new Intent(requireContext(), NameScreenActivity.class));
        });
        addRow(rows, getString(R.string.menu_diary_lock), v -> startActivity(new Intent(requireContext(), DiaryLockActivity.class)));
        addRow(rows, getString(R.string.menu_premium), v -> AnalyticsHelper.handleCta(requireActivity(), "From menu"));
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(rows);
        return scroll;
    }

    private void addRow(LinearLayout rows, String text, View.OnClickListener listener) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The 16 dp padding as whole px, cut down by the cast: at density 2.75 it is 44 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(listener);
        rows.addView(row);
    }
}
