// Stand-in for an obfuscated appcompat widget internal (minified name, absent from the served appcompat AAR).
package androidx.appcompat.widget;

public class d0_2 {
    public void a() {
    }

    public void c(boolean show) {
    }
}
