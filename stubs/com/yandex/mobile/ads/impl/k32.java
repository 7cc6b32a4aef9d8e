// Stand-in for an obfuscated class of the Yandex Mobile Ads SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.yandex.mobile.ads.impl;

public class k32 {
    public static class a_2 {
        public static void i(a_2 owner, lu event) {
        }
    }
}
