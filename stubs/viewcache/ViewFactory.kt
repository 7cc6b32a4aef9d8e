// Stand-in for DivKit's ViewFactory (SDK internals, not served).
package viewcache

import android.view.View

fun interface ViewFactory {
    fun createView(): View
}
