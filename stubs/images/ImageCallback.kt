// Stand-in for DivKit's image download callback (SDK internals, not served).
package images

interface ImageCallback {
    fun onError()
}
