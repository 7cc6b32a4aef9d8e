// Stand-in for the SDK's system-window insets (obfuscated SDK internals, not served).
package insets

class SystemInsets(private val left: Int, private val right: Int, private val bottom: Int) {
    fun getLeftInset(): Int = left
    fun getRightInset(): Int = right
    fun getBottomInset(): Int = bottom
}
