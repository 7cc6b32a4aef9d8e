// Stand-in for com.vungle.ads.m_2, an obfuscated class of the Vungle ads SDK (not served under this
// name by any registry; it exists only in the shrunk app). The app names it only in an ad-start
// branch and an executor branch; there are no ads here, so it does nothing.
package com.vungle.ads;

public final class m_2 {

    private m_2() {
    }

    public static void d() {
    }

    public static void b(com.vungle.ads.internal.executor.i_2 executor) {
    }
}
