// Stand-in for DivKit's image loader (SDK internals, not served).
package images

interface ImageLoader {
    fun hasSvgSupport(): Boolean?
    fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference
    fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference
    fun loadImage(imageUrl: String, callback: ImageCallback, extra: Int): LoadReference
    fun loadImageBytes(imageUrl: String, callback: ImageCallback, extra: Int): LoadReference
}
