// Stand-in for PremiumHelper's contact-support screen (PremiumHelper SDK, not served): an empty activity; c() is its
// minified "send to support" coroutine, which sends nothing.
package com.zipoapps.premiumhelper.ui.support

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

class ContactSupportActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun c(activity: ContactSupportActivity, email: String, vipEmail: String, continuation: Any?): suspend CoroutineScope.() -> Unit = {}
    }
}
