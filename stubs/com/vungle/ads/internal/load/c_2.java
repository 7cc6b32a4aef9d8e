// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(c_2 loader) {
    }
}
