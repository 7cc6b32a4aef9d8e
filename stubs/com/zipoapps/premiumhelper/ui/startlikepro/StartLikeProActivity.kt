// Stand-in for PremiumHelper's "start like a pro" offer screen (PremiumHelper SDK, not served): c is the offer on
// show, Z() closes the screen, a() is the purchase coroutine, which buys nothing.
package com.zipoapps.premiumhelper.ui.startlikepro

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

open class StartLikeProActivity : AppCompatActivity() {
    @JvmField
    var c: Offer? = null

    fun Z() {
        finish()
    }

    class Offer(private val sku: String) {
        fun sku(): String = sku
    }

    companion object {
        @JvmStatic
        fun a(premiumHelper: Any?, activity: StartLikeProActivity, offer: Offer, continuation: Any?): suspend CoroutineScope.() -> Unit = {}
    }
}
