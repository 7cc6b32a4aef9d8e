// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads.internal.presenter;

public class f_2 {
    public static void a(f_2 presenter) {
    }

    public static void d(f_2 presenter) {
    }

    public static void e(f_2 presenter) {
    }
}
