// Stand-in for DivKit's ViewPool (SDK internals, not served): views made on demand by registered factories.
package viewcache

import android.view.View

interface ViewCache {
    fun obtain(tag: String): View
    fun register(tag: String, factory: ViewFactory, capacity: Int)
}
