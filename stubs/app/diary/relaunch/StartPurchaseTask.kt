// Stand-in for PremiumHelper's minified purchase coroutine (PremiumHelper SDK, not served): the app sells nothing,
// so nothing is bought.
package app.diary.relaunch

import kotlinx.coroutines.CoroutineScope

fun StartPurchaseTask(activity: Any, continuation: Any?): suspend CoroutineScope.() -> Unit = {}
