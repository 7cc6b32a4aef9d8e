// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads.internal;

public class j_2 {
    public static void b(j_2 owner) {
    }

    public static void d(j_2 owner) {
    }
}
