// Stand-in for DivKit's Div2View (SDK internals, not served): a view group with a release visitor for its children,
// its input focus tracker and a controller that updates it.
package divview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class DivViewGroup(context: Context) : FrameLayout(context) {
    val releaseViewVisitor: (View) -> Unit = {}
    val inputFocusTracker: Any? = null

    class Controller(private val view: DivViewGroup) {
        fun update() {
            view.requestLayout()
        }
    }

    companion object {
        @JvmStatic
        fun getController(view: DivViewGroup): Controller = Controller(view)
    }
}
