// Stand-in for DivKit's select input view (SDK internals, not served): a text field with a drop-down list.
package app.diary.select

import android.content.Context
import android.widget.ListPopupWindow
import androidx.appcompat.widget.AppCompatTextView

class SelectView(context: Context) : AppCompatTextView(context) {
    var focusTracker: Any? = null
    val popup = ListPopupWindow(context)
}
