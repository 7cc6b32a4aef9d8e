// Stand-in for an obfuscated class of the Yandex Mobile Ads SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.yandex.mobile.ads.impl;

public class rg {
    public static void b(rg owner, m3_2 event) {
    }
}
