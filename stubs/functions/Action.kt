// Stand-in for an action interface of the SDK internals (obfuscated, not served).
package functions

fun interface Action {
    fun invoke()
}
