// Stand-in for DivKit's container layout (SDK internals, not served).
package widgets

import android.content.Context
import android.widget.FrameLayout

class ContainerLayout(context: Context) : FrameLayout(context)
