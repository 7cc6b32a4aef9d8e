/*
 * Runs one of three static calls, picked by c, passing d, e, f and g cast to that call's argument
 * types.
 */
package com.applovin.exoplayer2.h

import adsupport.AdEventHandler
import com.yandex.mobile.ads.impl.xx

// Runs one of several bundled tasks, selected by c
class I_2(val d: Any, val e: Any, val f: Any, val g: Any, val c: Int) : Runnable {
    override fun run() {
        // Codes other than 0 and 1 fall to the last branch; mismatched arguments throw
        // ClassCastException here, not when the object is constructed.
        when (c) {
            0 -> q_2.a_2.b(d as q_2.a_2, e as q_2, f as j_2, g as m_2)
            1 -> com.vungle.ads.internal.load.g_2.a(
                d as com.vungle.ads.internal.load.g_2.a_2,
                e as com.vungle.ads.internal.util.k_2,
                f as com.vungle.ads.internal.downloader.d_2,
                g as com.vungle.ads.internal.executor.i_2
            )
            else -> xx.e(d, e as xx, f as String, g as AdEventHandler)
        }
    }
}
