// Stand-in for DivKit's visibility action tracker (SDK internals, not served).
package divview

import android.view.View

class VisibilityTracker {
    val visibleViews = LinkedHashSet<View>()
    val dispatcher = Any()
    var isUpdateScheduled = false
}
