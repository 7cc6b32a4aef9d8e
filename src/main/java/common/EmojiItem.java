package common;

/** An emoji cell of the emoji panel. */
public class EmojiItem {
    public final int codePoint;

    public EmojiItem(int codePoint) {
        this.codePoint = codePoint;
    }
}
