/*
 * Shows a loaded Drawable in the wrapped ImageView; a null resource clears the image, and a
 * non-Drawable throws ClassCastException on the cast.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget {
    @Override // app.image2.ImageViewTarget
    public void setResource(Object obj) {
        ((ImageView) this.view).setImageDrawable((Drawable) obj);
    }

    public DrawableImageViewTarget(View view) {
        super(view);
    }
}
