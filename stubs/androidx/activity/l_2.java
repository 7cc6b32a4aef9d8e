// Stand-in for an obfuscated androidx.activity internal (minified name, absent from the served activity AAR).
package androidx.activity;

public class l_2 {
    public static void a(l_2 owner) {
    }
}
