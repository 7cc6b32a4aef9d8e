// Stand-in for an obfuscated class of the AppLovin SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        public static void b(a_2 a, q_2 q, j_2 j, m_2 m) {
        }
    }
}
