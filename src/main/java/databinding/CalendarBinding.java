/*
 * Keeps the calendar tab's views: the calendar widget, a RecyclerView, a date selector and date
 * layout, a premium row and an empty-state text. The constructor stores each argument as given,
 * with no lookups.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.applandeo.materialcalendarview.CalendarView;

/** Views of the calendar tab layout (CalendarFragment); mainLayout is the root again. */
public final class CalendarBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout mainLayout;
    public final RecyclerView recyclerView;
    /**
     * This is the applandeo library's CalendarView, not android.widget.CalendarView, so calls on
     * it follow that library's API rather than the framework widget's.
     */
    public final CalendarView calendarView;
    public final LinearLayout dateSelector;
    public final ConstraintLayout dateLayout;
    public final RelativeLayout premiumLayout;
    public final TextView emptyView;

    /**
     * root, mainLayout and dateLayout are all ConstraintLayout, so their order at the call site is
     * not checked by the compiler.
     */
    public CalendarBinding(ConstraintLayout root, ConstraintLayout mainLayout, RecyclerView recyclerView, CalendarView calendarView, LinearLayout dateSelector, ConstraintLayout dateLayout, RelativeLayout premiumLayout, TextView emptyView) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.calendarView = calendarView;
        this.dateSelector = dateSelector;
        this.dateLayout = dateLayout;
        this.premiumLayout = premiumLayout;
        this.emptyView = emptyView;
    }
}
