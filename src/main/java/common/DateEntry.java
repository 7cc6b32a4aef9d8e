package common;

/** A row of the photos-by-month list: its label and its sort key. */
public class DateEntry {
    public String date;
    public String key;

    public DateEntry() {
    }
}
