// Stand-in for an obfuscated class of the Yandex Mobile Ads SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.yandex.mobile.ads.impl;

public class oe {
    public static class a_2 {
        public static void b(a_2 owner, boolean forceRefresh) {
        }

        public static void c(a_2 owner, Exception error) {
        }
    }
}
