package utils;

/** The calendar's date key of a day: month, day and year side by side, e.g. "03" "05" "2024" gives "03052024". */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(String mm, String dd, String yyyy) {
        return mm + dd + yyyy;
    }
}
