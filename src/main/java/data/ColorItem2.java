package data;

/** A text colour of the text-style panel, by name. */
public class ColorItem2 {
    public final String name;

    public ColorItem2(String name) {
        this.name = name;
    }
}
