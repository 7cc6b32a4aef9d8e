// Stand-in for DivKit's wrapper of an app-provided image loader (SDK internals, not served): passes calls on.
package loader

import images.ImageCallback
import images.ImageLoader
import images.LoadReference

class ProvidedImageLoader(private val delegate: ImageLoader) {
    fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference = delegate.loadImage(imageUrl, callback)

    fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference = delegate.loadImageBytes(imageUrl, callback)
}
