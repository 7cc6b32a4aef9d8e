package common;

/** A tool of the editor's tool strip: its icon and its tool key. */
public class ImageIconItem {
    public final int iconRes;
    public final String imagePath;

    public ImageIconItem(int iconRes, String imagePath) {
        this.iconRes = iconRes;
        this.imagePath = imagePath;
    }
}
