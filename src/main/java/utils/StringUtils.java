package utils;

/** Joins two strings into a StringBuilder the caller can append to. */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
