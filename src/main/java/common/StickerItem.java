package common;

/** A cell of the hearts and symbols page of the emoji panel. */
public class StickerItem {
    public final int codePoint;

    public StickerItem(int codePoint) {
        this.codePoint = codePoint;
    }
}
