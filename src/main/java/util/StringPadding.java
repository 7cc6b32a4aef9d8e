package util;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.List;

/** PIN screens: paints the fourth dot and clears the digits entered so far. */
public final class StringPadding {
    private StringPadding() {
    }

    public static void applyCardColor(Context context, int colorRes, CardView card, List<?> enteredDots) {
        card.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
        enteredDots.clear();
    }
}
