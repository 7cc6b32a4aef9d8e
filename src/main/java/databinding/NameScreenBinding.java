/*
 * Keeps the name screen's ten views, among them the name input, the back and forward icons, the
 * hint and done containers, and the title texts. The constructor assigns each argument unchanged,
 * so any null passed in stays null in its field.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the name screen layout (NameScreenActivity). */
public final class NameScreenBinding {
    public final RelativeLayout root;
    public final LinearLayout editActions;
    public final ImageView backIcon;
    public final ImageView backgroundImage;
    public final EditText nameInput;
    public final RelativeLayout hintLayout;
    public final RelativeLayout doneLayout;
    public final ImageView forwardIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * backIcon and backgroundImage are adjacent ImageViews, and titleText and subtitleText are
     * adjacent TextViews, so swapping either pair at the caller compiles but binds the wrong view.
     */
    public NameScreenBinding(RelativeLayout root, LinearLayout editActions, ImageView backIcon, ImageView backgroundImage, EditText nameInput, RelativeLayout hintLayout, RelativeLayout doneLayout, ImageView forwardIcon, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.editActions = editActions;
        this.backIcon = backIcon;
        this.backgroundImage = backgroundImage;
        this.nameInput = nameInput;
        this.hintLayout = hintLayout;
        this.doneLayout = doneLayout;
        this.forwardIcon = forwardIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
