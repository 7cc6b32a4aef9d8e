// Stand-in for DivKit's view-tree visitor helper (SDK internals, not served): visits a view and its descendants.
package viewtree

import android.view.View
import android.view.ViewGroup

object ViewTreeWalker {
    fun walk(visitor: (View) -> Unit, view: View) {
        visitor(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                walk(visitor, view.getChildAt(i))
            }
        }
    }
}
