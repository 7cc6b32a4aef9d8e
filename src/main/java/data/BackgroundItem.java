package data;

/** A page background choice: its preview image, its style id and its text theme (t/w/b). */
public class BackgroundItem {
    public final int image;
    public final String id;
    public final String name;

    public BackgroundItem(int image, String id, String name) {
        this.image = image;
        this.id = id;
        this.name = name;
    }
}
