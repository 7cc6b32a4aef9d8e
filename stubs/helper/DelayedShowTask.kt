// Stand-in for PremiumHelper's delayed-interstitial coroutine (helper.DelayedShowTask): the SDK is
// not served by any public registry. Launched as a coroutine block; there are no ads, so it does
// nothing.
package helper

import android.app.Activity
import com.zipoapps.premiumhelper.d_2
import kotlinx.coroutines.CoroutineScope

class DelayedShowTask(
    val delayMs: Int,
    val premiumHelper: d_2,
    val activity: Activity,
    val requestCode: Int,
    val first: Any?,
    val second: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
