package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views of fragment_color_picker (ColorPickerFragment, canvas options): the custom colour row, the
 * page backgrounds d1, l1, l2, light and white, and the done and down icons.
 */
public final class ColorPickerBinding {
    public final RelativeLayout root;
    public final LinearLayout colorPicker;
    public final LinearLayout d1;
    public final ImageView done;
    public final ImageView down;
    public final LinearLayout l1;
    public final LinearLayout l2;
    public final LinearLayout light;
    public final LinearLayout white;

    public ColorPickerBinding(RelativeLayout root, LinearLayout colorPicker, LinearLayout d1, ImageView done, ImageView down,
                              LinearLayout l1, LinearLayout l2, LinearLayout light, LinearLayout white) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.d1 = d1;
        this.done = done;
        this.down = down;
        this.l1 = l1;
        this.l2 = l2;
        this.light = light;
        this.white = white;
    }
}
