// Stand-in for com.yandex.mobile.ads.impl.eu, an obfuscated class of the Yandex ads SDK (exists only
// in the shrunk app). Only its nested type g_2 is named, in a click branch the app never takes.
package com.yandex.mobile.ads.impl;

public final class eu {

    private eu() {
    }

    public static final class g_2 {
    }
}
