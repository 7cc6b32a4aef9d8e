/*
 * Gathers the home tab's views: the search area (rlSearch, rlSearchBox, etSearch, llSearch,
 * llBack, llNoResults), the entry list rvEntries, the empty-state views clEmpty, addFirstDiary and
 * tapOn, and header items such as tvUserName, ivTheme and ivBanner. The constructor stores all
 * seventeen arguments as given and performs no lookups.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the home tab layout (HomeFragment); rootLayout is the root again. */
public final class HomeBinding {
    public final RelativeLayout root;
    public final RelativeLayout rlSearch;
    public final RecyclerView rvEntries;
    public final EditText etSearch;
    public final RelativeLayout rlSearchBox;
    public final TextView tvUserName;
    public final RelativeLayout rootLayout;
    public final LinearLayout llBack;
    public final ImageView ivTheme;
    public final LinearLayout llSearch;
    public final ImageView ivBanner;
    public final LinearLayout llNoResults;
    public final RelativeLayout rlPremium;
    public final LinearLayout tapOn;
    /**
     * nsvScroll is a NestedScrollView, the androidx scroll container that cooperates with nested
     * scrolling children.
     */
    public final NestedScrollView nsvScroll;
    public final ConstraintLayout clEmpty;
    public final LinearLayout addFirstDiary;

    /**
     * Same-typed parameters sit close together: rlSearch and rlSearchBox, rootLayout and
     * rlPremium, and several LinearLayouts. Passing them in a different order still compiles and
     * silently binds the wrong view, so callers must match this exact sequence.
     */
    public HomeBinding(RelativeLayout root, RelativeLayout rlSearch, RecyclerView rvEntries, EditText etSearch, RelativeLayout rlSearchBox, TextView tvUserName, RelativeLayout rootLayout, LinearLayout llBack, ImageView ivTheme, LinearLayout llSearch, ImageView ivBanner, LinearLayout llNoResults, RelativeLayout rlPremium, LinearLayout tapOn, NestedScrollView nsvScroll, ConstraintLayout clEmpty, LinearLayout addFirstDiary) {
        this.root = root;
        this.rlSearch = rlSearch;
        this.rvEntries = rvEntries;
        this.etSearch = etSearch;
        this.rlSearchBox = rlSearchBox;
        this.tvUserName = tvUserName;
        this.rootLayout = rootLayout;
        this.llBack = llBack;
        this.ivTheme = ivTheme;
        this.llSearch = llSearch;
        this.ivBanner = ivBanner;
        this.llNoResults = llNoResults;
        this.rlPremium = rlPremium;
        this.tapOn = tapOn;
        this.nsvScroll = nsvScroll;
        this.clEmpty = clEmpty;
        this.addFirstDiary = addFirstDiary;
    }
}
