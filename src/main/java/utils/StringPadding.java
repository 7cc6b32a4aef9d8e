package utils;

/** Zero-pads a number: prefix(7, "0") gives "07". */
public final class StringPadding {
    private StringPadding() {
    }

    public static String prefix(int n, String pad) {
        return pad + n;
    }
}
