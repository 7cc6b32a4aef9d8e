/*
 * Bundles the diary-list tab's views as final fields filled once by the constructor: the root, the
 * view for when there are no notes, the group list and the ad container.
 */
package layouts;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the photos-by-month tab layout (DiaryListFragment); lo is the root again. */
public final class FragmentDiaryListBinding {
    public final RelativeLayout root;
    public final LinearLayout emptyNotesView;
    public final RelativeLayout lo;
    public final RecyclerView groupRecyclerView;
    public final RelativeLayout rlAdView;

    /**
     * Stores each argument as given, with no null checks.
     */
    public FragmentDiaryListBinding(RelativeLayout root, LinearLayout emptyNotesView, RelativeLayout lo, RecyclerView groupRecyclerView, RelativeLayout rlAdView) {
        this.root = root;
        this.emptyNotesView = emptyNotesView;
        this.lo = lo;
        this.groupRecyclerView = groupRecyclerView;
        this.rlAdView = rlAdView;
    }
}
