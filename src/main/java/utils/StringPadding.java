package utils;

/** Zero-pads a number: h(7, "0") gives "07". */
public final class StringPadding {
    private StringPadding() {
    }

    public static String h(int n, String pad) {
        return pad + n;
    }
}
