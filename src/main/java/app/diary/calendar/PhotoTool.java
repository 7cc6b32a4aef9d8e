/*
 * Builds the text-style panel in code, stacked top to bottom: a close icon at the right, a
 * horizontal font list, a horizontal colour list, then one row of six boxes for alignment and
 * heading size. Every control posts a string to a LiveData of the activity-scoped
 * AddDiaryViewModel, which is how the editor learns of the choice. The two box groups keep their
 * own marks: a tap marks that box, clears the other two of its group, then posts the group's
 * value.
 */
package app.diary.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.diary.adapters.ColorAdapter2;
import app.diary.adapters.FontAdapter;
import data.ColorItem2;
import data.FontItem;
import viewmodel.AddDiaryViewModel;

/**
 * The editor's text-style panel, built in code: fonts (fontEvent, through FontAdapter), text colours
 * (textColorEvent, through ColorAdapter2), alignment (alignmentEvent: left, center, end) and heading
 * size (headingSizeEvent: h1, h2, h3). Close posts "text" to clickEvent, which brings the tool strip
 * back.
 */
public class PhotoTool extends Fragment {
    /** Font names in AppState.fontCode order. */
    private static final String[] FONTS = {"Georgia", "Helvetica Neu", "Cera Pro", "Galada", "Poppins", "Fresca",
            "Grenze", "Spring", "Kite One", "B612", "Exo 2", "Magiera", "Stencil", "MV Boli"};
    /**
     * Passed as they stand to ColorItem2, one item per name, in the order the list shows them.
     */
    private static final String[] COLORS = {"default", "white", "color_1", "color_2", "color_3", "color_4", "color_5",
            "color_6", "color_7", "color_8", "color_21", "color_22", "color_23", "color_24", "color_25"};

    public AddDiaryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // Scoped to the activity, so this is the same model the editor and its other fragments
        // observe; a fragment-scoped model would post events nobody reads.
        viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        panel.setPadding(pad, pad, pad, pad);

        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> viewModel.clickEvent.setValue("text"));
        // Gravity END in the vertical panel places the 36 dp icon at the right edge.
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(dp(36), dp(36));
        closeParams.gravity = Gravity.END;
        panel.addView(close, closeParams);

        ArrayList<FontItem> fonts = new ArrayList<>();
        for (String name : FONTS) {
            fonts.add(new FontItem(name));
        }
        // FontAdapter gets the view model so a tapped font can post to it directly.
        panel.addView(row(context, new FontAdapter(fonts, context, viewModel)));
        ArrayList<ColorItem2> colors = new ArrayList<>();
        for (String name : COLORS) {
            colors.add(new ColorItem2(name));
        }
        panel.addView(row(context, new ColorAdapter2(colors, context, viewModel)));

        // Holds all six boxes in one line: the three alignment boxes first, then the three heading
        // boxes.
        LinearLayout options = new LinearLayout(context);
        options.setGravity(Gravity.CENTER_VERTICAL);
        // All three read "Aa"; the gravity of the text inside each box previews the alignment it
        // stands for.
        TextView[] alignment = {
                option(context, options, "Aa", Gravity.START | Gravity.CENTER_VERTICAL, 16),
                option(context, options, "Aa", Gravity.CENTER, 16),
                option(context, options, "Aa", Gravity.END | Gravity.CENTER_VERTICAL, 16)};
        // Values match views by index, so values must be at least as long as views.
        choose(alignment, new String[]{"left", "center", "end"}, viewModel.alignmentEvent);
        // Text sizes of 20, 17 and 14 sp preview the heading levels.
        TextView[] heading = {
                option(context, options, "H1", Gravity.CENTER, 20),
                option(context, options, "H2", Gravity.CENTER, 17),
                option(context, options, "H3", Gravity.CENTER, 14)};
        choose(heading, new String[]{"h1", "h2", "h3"}, viewModel.headingSizeEvent);
        panel.addView(options);
        return panel;
    }

    /**
     * Full width, height wrapping the items, and an 8 dp gap below each list.
     */
    private RecyclerView row(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(8);
        list.setLayoutParams(params);
        return list;
    }

    /**
     * Adds a 56 by 40 dp box with an 8 dp end margin to the given row and returns it; every box
     * starts unmarked.
     */
    private TextView option(Context context, LinearLayout row, String text, int gravity, int textSizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(gravity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setPadding(dp(8), 0, dp(8), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(56), dp(40));
        params.setMarginEnd(dp(8));
        row.addView(view, params);
        mark(view, false);
        return view;
    }

    /** Each view posts its value; the last one tapped in the group is marked. */
    private void choose(TextView[] views, String[] values, MutableLiveData<String> event) {
        for (int i = 0; i < views.length; i++) {
            // Copied per pass so each listener posts its own value.
            String value = values[i];
            views[i].setOnClickListener(v -> {
                // Runs before the post, so the mark already shows when observers react; nothing is
                // marked until the first tap, whatever the view model holds.
                for (TextView other : views) {
                    mark(other, other == v);
                }
                event.setValue(value);
            });
        }
    }

    /**
     * A new drawable each call: 6 dp corners and a 1 dp grey outline, filled with grey at alpha
     * 0x33, about 20 %, when selected, else transparent.
     */
    private void mark(TextView view, boolean selected) {
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(6));
        frame.setStroke(dp(1), Color.GRAY);
        frame.setColor(selected ? 0x33808080 : Color.TRANSPARENT);
        view.setBackground(frame);
    }

    /**
     * Rounds rather than truncates: at density 2.625, 36 dp is 94.5 and becomes 95 px, and 8 dp
     * becomes 21 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
