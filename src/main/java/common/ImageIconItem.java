package common;

/** A tool of the editor's tool strip: its icon and its tool key. */
public class ImageIconItem {
    public final int iconRes;
    public final String toolKey;

    public ImageIconItem(int iconRes, String toolKey) {
        this.iconRes = iconRes;
        this.toolKey = toolKey;
    }
}
