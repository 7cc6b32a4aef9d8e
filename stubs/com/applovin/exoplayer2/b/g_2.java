// Stand-in for an obfuscated class of the AppLovin SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void f(a_2 player, Exception e) {
        }

        public static void g(a_2 player, Exception e) {
        }
    }
}
