package common;

/** A page background choice: its style id and its text theme (t/w/b). */
public class ThemeChangeEvent {
    public String style, textTheme;

    public ThemeChangeEvent(String style, String textTheme) {
        this.style = style;
        this.textTheme = textTheme;
    }
}
