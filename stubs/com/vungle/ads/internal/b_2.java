// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
// Its helper b_2$a is a top-level class, as app/installation/TaskRunnable.java imports it by that name.
package com.vungle.ads.internal;

public class b_2 {
    public static final b_2$a a = new b_2$a();
}
