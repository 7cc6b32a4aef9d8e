// Stand-in for an obfuscated class of the AppLovin SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 {
        public static void c(a_2 listener, g_2 helper, int count) {
        }
    }
}
