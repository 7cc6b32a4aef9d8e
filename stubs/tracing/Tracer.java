// Stand-in for the minified androidx.tracing entry the SDK reads before each section (absent from the served AAR).
package tracing;

public final class Tracer {
    public static int level;
}
