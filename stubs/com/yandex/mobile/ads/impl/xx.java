// Stand-in for an obfuscated class of the Yandex Mobile Ads SDK bundled in the app (ad SDK internals, not served): does nothing.
// (I_2.kt's first argument was an obfuscated kotlin.jvm.internal type, which no source may declare: Object here.)
package com.yandex.mobile.ads.impl;

import adsupport.AdEventHandler;

public class xx {
    public static void e(Object owner, xx target, String event, AdEventHandler handler) {
    }
}
