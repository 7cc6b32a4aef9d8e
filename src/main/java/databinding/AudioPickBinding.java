/*
 * Bundles the audio picker's views, including the toolbar, the search box with its close and
 * button rows, the empty, no-result and selected-search rows, the done row and the list, so the
 * activity reads them as fields. The constructor stores each argument unchanged and performs no
 * lookup or validation, so any null passed in is kept.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the audio picker layout (AudioPickActivity). */
public final class AudioPickBinding {
    public final RelativeLayout root;
    public final TextView titleText;
    public final LinearLayout backLayout;
    public final ImageView backIcon;
    public final RelativeLayout searchLayout;
    public final EditText searchEditText;
    public final LinearLayout searchCloseLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout noResultLayout;
    public final LinearLayout selectedSearchLayout;
    public final LinearLayout searchButtonLayout;
    public final LinearLayout doneLayout;
    public final RecyclerView audioRecyclerView;
    public final RelativeLayout toolbarLayout;

    /**
     * Six LinearLayout parameters run back to back from searchCloseLayout to doneLayout, so two of
     * them swapped at the call site still compile and bind the wrong row. toolbarLayout comes last
     * even though it is a RelativeLayout like root and searchLayout.
     */
    public AudioPickBinding(RelativeLayout root, TextView titleText, LinearLayout backLayout, ImageView backIcon, RelativeLayout searchLayout, EditText searchEditText, LinearLayout searchCloseLayout, LinearLayout emptyLayout, LinearLayout noResultLayout, LinearLayout selectedSearchLayout, LinearLayout searchButtonLayout, LinearLayout doneLayout, RecyclerView audioRecyclerView, RelativeLayout toolbarLayout) {
        this.root = root;
        this.titleText = titleText;
        this.backLayout = backLayout;
        this.backIcon = backIcon;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.searchCloseLayout = searchCloseLayout;
        this.emptyLayout = emptyLayout;
        this.noResultLayout = noResultLayout;
        this.selectedSearchLayout = selectedSearchLayout;
        this.searchButtonLayout = searchButtonLayout;
        this.doneLayout = doneLayout;
        this.audioRecyclerView = audioRecyclerView;
        this.toolbarLayout = toolbarLayout;
    }
}
