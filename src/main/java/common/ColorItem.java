package common;

/** A pen colour of the drawing screen, by name. */
public class ColorItem {
    public final String name;

    public ColorItem(String name) {
        this.name = name;
    }
}
