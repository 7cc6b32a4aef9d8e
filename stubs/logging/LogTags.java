// Stand-in for a log tag holder of the SDK internals (obfuscated, not served).
package logging;

public final class LogTags {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
