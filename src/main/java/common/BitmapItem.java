package common;

import android.graphics.Bitmap;

/** A photo of the entry being edited and the position it was added at. */
public class BitmapItem {
    public Bitmap bitmap;
    public int position;

    public BitmapItem(Bitmap bitmap, int position) {
        this.bitmap = bitmap;
        this.position = position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
