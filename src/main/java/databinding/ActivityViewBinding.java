/*
 * Holds final references to the entry viewer's views so the activity reaches each one through a
 * field rather than a lookup. The constructor only stores its arguments in parameter order and
 * checks none of them, so a null passed in stays null in the matching field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the entry viewer layout (ViewDiaryActivity). */
public final class ActivityViewBinding {
    public final RelativeLayout root;
    public final TextView footnote;
    public final LinearLayout footnoteLayout;
    public final TextView heading;
    public final ImageView iVBack;
    /**
     * iVDelete and iVEdit are typed RelativeLayout, not ImageView, despite sharing the iV prefix
     * with iVBack and iVMood; code reading them must treat them as containers.
     */
    public final RelativeLayout iVDelete;
    public final RelativeLayout iVEdit;
    public final ImageView iVMood;
    public final LinearLayout layoutHeader;
    public final TextView tDate;
    public final TextView tMood;
    public final TextView tTime;
    public final TextView tWeather;

    /**
     * tDate, tMood, tTime and tWeather are adjacent TextView parameters, so swapping two at the
     * call site still compiles and binds the wrong text.
     */
    public ActivityViewBinding(RelativeLayout root, TextView footnote, LinearLayout footnoteLayout, TextView heading, ImageView iVBack, RelativeLayout iVDelete, RelativeLayout iVEdit, ImageView iVMood, LinearLayout layoutHeader, TextView tDate, TextView tMood, TextView tTime, TextView tWeather) {
        this.root = root;
        this.footnote = footnote;
        this.footnoteLayout = footnoteLayout;
        this.heading = heading;
        this.iVBack = iVBack;
        this.iVDelete = iVDelete;
        this.iVEdit = iVEdit;
        this.iVMood = iVMood;
        this.layoutHeader = layoutHeader;
        this.tDate = tDate;
        this.tMood = tMood;
        this.tTime = tTime;
        this.tWeather = tWeather;
    }
}
