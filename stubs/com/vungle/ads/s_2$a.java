// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads;

public final class s_2$a {
    public static void a(s_2 ad) {
    }

    public void c(s_2 ad) {
    }
}
