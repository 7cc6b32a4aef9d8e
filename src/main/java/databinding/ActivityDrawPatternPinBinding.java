package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.reginald.patternlockview.PatternLockView;

/**
 * Views of activity_draw_pattern_pin (DrawPatternPinActivity): the PIN layout (keys, dots, title,
 * footer) and the pattern layout (pattern view, node cards, title, footer), in lookup order.
 */
public final class ActivityDrawPatternPinBinding {
    public final RelativeLayout root;
    /** Footer of the pattern layout: switch to PIN entry, or "forgot" while verifying. */
    public final TextView selectionTitle;
    /** Footer of the PIN layout: switch to pattern entry, or "forgot" while verifying. */
    public final TextView firstEntryHint;
    /** Nine cards mirroring the pattern nodes 0..8 as they are touched. */
    public final CardView nodeCard1;
    public final CardView nodeCard2;
    public final CardView nodeCard3;
    public final CardView nodeCard4;
    public final CardView nodeCard5;
    public final CardView nodeCard6;
    public final CardView nodeCard7;
    public final CardView nodeCard8;
    public final CardView nodeCard9;
    /** Fingerprint icons, shown while verifying with fingerprint enabled. */
    public final ImageView verifyHeader;
    public final ImageView verifyPrompt;
    public final ImageView themeImage;
    public final RelativeLayout patternLayout;
    public final RelativeLayout pinLayout;
    public final PatternLockView patternLockView;
    /** Digit keys 0..9 and delete. */
    public final LinearLayout key0;
    public final LinearLayout key1;
    public final LinearLayout key2;
    public final LinearLayout key3;
    public final LinearLayout key4;
    public final LinearLayout key5;
    public final LinearLayout key6;
    public final LinearLayout key7;
    public final LinearLayout key8;
    public final LinearLayout key9;
    public final LinearLayout keyDelete;
    /** The four PIN dots. */
    public final CardView dotOne;
    public final CardView dotTwo;
    public final CardView dotThree;
    public final CardView dotFour;
    /** Title of the pattern layout. */
    public final TextView setupPrompt;
    /** Title of the PIN layout. */
    public final TextView pinTitle;

    public ActivityDrawPatternPinBinding(RelativeLayout root, TextView selectionTitle, TextView firstEntryHint, CardView nodeCard1, CardView
            nodeCard2, CardView nodeCard3, CardView nodeCard4, CardView nodeCard5, CardView nodeCard6, CardView
            nodeCard7, CardView nodeCard8, CardView nodeCard9, ImageView verifyHeader, ImageView verifyPrompt,
            ImageView themeImage, RelativeLayout patternLayout, RelativeLayout pinLayout, PatternLockView
            patternLockView, LinearLayout key0, LinearLayout key1, LinearLayout key2, LinearLayout key3,
            LinearLayout key4, LinearLayout key5, LinearLayout key6, LinearLayout key7, LinearLayout key8,
            LinearLayout key9, LinearLayout keyDelete, CardView dotOne, CardView dotTwo, CardView dotThree,
            CardView dotFour, TextView setupPrompt, TextView pinTitle) {
        this.root = root;
        this.selectionTitle = selectionTitle;
        this.firstEntryHint = firstEntryHint;
        this.nodeCard1 = nodeCard1;
        this.nodeCard2 = nodeCard2;
        this.nodeCard3 = nodeCard3;
        this.nodeCard4 = nodeCard4;
        this.nodeCard5 = nodeCard5;
        this.nodeCard6 = nodeCard6;
        this.nodeCard7 = nodeCard7;
        this.nodeCard8 = nodeCard8;
        this.nodeCard9 = nodeCard9;
        this.verifyHeader = verifyHeader;
        this.verifyPrompt = verifyPrompt;
        this.themeImage = themeImage;
        this.patternLayout = patternLayout;
        this.pinLayout = pinLayout;
        this.patternLockView = patternLockView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyDelete = keyDelete;
        this.dotOne = dotOne;
        this.dotTwo = dotTwo;
        this.dotThree = dotThree;
        this.dotFour = dotFour;
        this.setupPrompt = setupPrompt;
        this.pinTitle = pinTitle;
    }
}
