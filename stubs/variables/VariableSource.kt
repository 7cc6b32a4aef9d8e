// Stand-in for DivKit's variable source (SDK internals, not served).
package variables

import core.Callback
import core.Observer
import model.Variable
import subscriptions.Subscription

interface VariableSource {
    fun subscribe(names: List<String>, observer: Observer): Subscription
    fun registerCallback(callback: Callback)
    fun resolve(name: String): Variable?
    fun get(name: String): Any?
}
