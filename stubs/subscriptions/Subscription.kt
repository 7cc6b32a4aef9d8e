// Stand-in for DivKit's variable subscription (SDK internals, not served).
package subscriptions

fun interface Subscription {
    fun cancel()
}
