// Stand-in for DivKit's variable-change callback (SDK internals, not served).
package core

fun interface Callback {
    fun onChanged(name: String)
}
