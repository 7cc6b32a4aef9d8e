// Stand-in for com.yandex.mobile.ads.impl.ps0, an obfuscated class of the Yandex ads SDK (exists only
// in the shrunk app), named in a click branch the app never takes. Does nothing.
package com.yandex.mobile.ads.impl;

import android.view.View;

public final class ps0 {

    private ps0() {
    }

    public static void c(ps0 owner, eu.g_2 item, View view) {
    }
}
