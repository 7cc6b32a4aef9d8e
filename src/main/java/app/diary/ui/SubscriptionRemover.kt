/*
 * Disposes one of two kinds of registration: kind 0 removes a state observer from an
 * ErrorReporter, and any other kind removes all tracked subscriptions of a view.
 */
package app.diary.ui

import android.view.View
import app.diary.core.Disposable
import app.diary.subscriptions.ViewSubscriptionTracker

class SubscriptionRemover(
    private val kind: Int,
    private val owner: Any,
    private val subject: Any
) : Disposable {
    @Suppress("UNCHECKED_CAST")
    override fun close() {
        when (kind) {
            0 -> (owner as ErrorReporter).observers.remove(subject as (ErrorPanelState) -> Unit)
            else -> {
                val tracker = owner as ViewSubscriptionTracker
                val view = subject as View
                // The entry is removed before unsubscribing, so a second close finds null and does
                // nothing.
                val subscriptions = tracker.subscriptionsByView.remove(view)
                for (subscription in subscriptions ?: emptySet()) {
                    tracker.unsubscribe(subscription)
                }
            }
        }
    }
}
