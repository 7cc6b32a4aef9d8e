// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
// Its helper s_2$a is a top-level class, as app/installation/TaskRunnable.java imports it by that name.
package com.vungle.ads;

public class s_2 {
    public static final s_2$a a = new s_2$a();
}
