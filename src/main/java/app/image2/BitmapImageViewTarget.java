/*
 * Shows a loaded Bitmap in the wrapped ImageView; setResource casts the resource, so anything
 * other than a Bitmap or null throws ClassCastException.
 */
package app.image2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends ImageViewTarget {
    @Override // app.image2.ImageViewTarget
    public void setResource(Object obj) {
        ((ImageView) this.view).setImageBitmap((Bitmap) obj);
    }

    public BitmapImageViewTarget(View view) {
        super(view);
    }
}
