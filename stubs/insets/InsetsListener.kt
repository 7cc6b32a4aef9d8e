// Stand-in for the SDK's window-insets listener (obfuscated SDK internals, not served).
package insets

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(view: View, windowInsets: SystemInsets): SystemInsets
}
