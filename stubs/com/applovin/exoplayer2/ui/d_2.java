// Stand-in for an obfuscated class of the AppLovin SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void b(d_2 view) {
    }
}
