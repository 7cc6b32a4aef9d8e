// Stand-in for DivKit's view extension functions (SDK internals, not served).
package app.diary.extensions

import android.util.DisplayMetrics
import android.util.TypedValue
import app.diary.select.SelectView

fun dpToPx(dp: Int, metrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()

fun requestFocusFor(view: SelectView, focusTracker: Any) {
    view.requestFocus()
}
