// Stand-in for an obfuscated class of the Yandex Mobile Ads SDK bundled in the app (ad SDK internals, not served): does nothing.
package com.yandex.mobile.ads.impl;

public class il1 {
    public static void f(il1 owner, a_2 event) {
    }

    public static class a_2 {
    }
}
