// Stand-in for DivKit's variable observer (SDK internals, not served).
package core

fun interface Observer {
    fun onVariableChanged(name: String)
}
