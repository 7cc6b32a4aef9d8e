// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads;

public final class K_2$b {
    public static void d(K_2 ad) {
    }

    public void e(K_2 ad) {
    }
}
