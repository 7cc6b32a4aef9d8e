package data;

/** A font of the text-style panel, by name. */
public class FontItem {
    public final String name;

    public FontItem(String name) {
        this.name = name;
    }
}
