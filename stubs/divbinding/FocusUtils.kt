// Stand-in for DivKit's focus helper (SDK internals, not served): clears the focus of the view.
package divbinding

import android.view.View

object FocusUtils {
    fun releaseFocus(view: View, focusTracker: Any?) {
        view.clearFocus()
    }
}
