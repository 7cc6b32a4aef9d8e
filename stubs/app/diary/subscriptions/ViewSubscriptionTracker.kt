// Stand-in for DivKit's per-view subscription registry (SDK internals, not served).
package app.diary.subscriptions

import android.view.View
import app.diary.core.Disposable
import java.util.WeakHashMap

class ViewSubscriptionTracker {
    val subscriptionsByView = WeakHashMap<View, MutableSet<Disposable>>()

    fun unsubscribe(subscription: Disposable) {
        subscription.close()
    }
}
