// Stand-in for PremiumHelper's minified "open the store to rate" coroutine (PremiumHelper SDK, not served): opens
// nothing.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

fun A_2(rateSource: Boolean, activity: Activity, continuation: Any?): suspend CoroutineScope.() -> Unit = {}
