// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads.internal;

public final class b_2$a {
    public static void a(b_2 owner) {
    }

    public void d(b_2 owner) {
    }

    public void f(b_2 owner) {
    }
}
