// Stand-in for DivKit's image load reference (SDK internals, not served).
package images

fun interface LoadReference {
    fun cancel()
}
