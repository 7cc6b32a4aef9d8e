// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.vungle.ads.internal.network;

public class e_2 {
    public static void a(e_2 client, String url) {
    }
}
