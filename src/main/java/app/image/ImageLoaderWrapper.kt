/*
 * Keeps two untyped fields whose contents depend on the constructor, and each method casts them to
 * what it needs. Variable lookups check local variables before the wrapped source. Image loads
 * pass the URL through each preprocessor in order and then hand it to the provided loader. bind
 * and updateSelection push a gallery controller's item, images and selection into a detail view,
 * and getOrCreate lazily stores an initializer's result. A call that does not match the
 * construction fails with ClassCastException.
 */
package app.image

import android.net.Uri
import app.gallery.GalleryViewController
import core.Callback
import core.Observer
import detail.DetailView
import images.ImageCallback
import images.ImageLoader
import images.LoadReference
import loader.ProvidedImageLoader
import model.Variable
import storage.Database
import subscriptions.Subscription
import urls.DefaultUrlPreprocessor
import urls.UrlPreprocessor
import variables.LocalVariables
import variables.VariableSource
import java.util.ArrayList
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.IdentityHashMap

/**
 * Holds two values whose meaning depends on the constructor used: gradient colors and positions,
 * a variable source with local variables, a detail view with its controller, a lazy initializer
 * with its value, an image loader with URL preprocessors, or a database with an identity set.
 */
class ImageLoaderWrapper : VariableSource, ImageLoader {
    val primary: Any
    /**
     * Nullable and mutable only so getOrCreate can fill it later; the other constructors set it
     * once.
     */
    var secondary: Any? = null

    constructor(first: Int, second: Int) {
        primary = intArrayOf(first, second)
        // Two colors get positions 0 and 1, and three colors get 0, 0.5 and 1, spaced evenly.
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(first: Int, second: Int, third: Int) {
        primary = intArrayOf(first, second, third)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(initializer: () -> Any?) {
        primary = initializer
    }

    constructor(detailView: DetailView, controller: GalleryViewController) {
        primary = detailView
        secondary = controller
    }

    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        // Both arrays are sized from colors, so positions must hold at least as many entries, and
        // the elements must be Int and Float respectively, or the loop throws.
        val size = colors.size
        val colorArray = IntArray(size)
        val positionArray = FloatArray(size)
        primary = colorArray
        secondary = positionArray
        for (i in 0 until size) {
            colorArray[i] = colors[i] as Int
            positionArray[i] = positions[i] as Float
        }
    }

    constructor(source: VariableSource, locals: LocalVariables) {
        primary = source
        secondary = locals
    }

    constructor(providedImageLoader: ImageLoader) {
        primary = ProvidedImageLoader(providedImageLoader)
        // Only the default preprocessor is installed, so every URL passes through it before
        // reaching the provided loader.
        secondary = listOf(DefaultUrlPreprocessor())
    }

    constructor(database: Database) {
        primary = database
        secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    override fun subscribe(names: List<String>, observer: Observer): Subscription = (primary as VariableSource).subscribe(names, observer)

    override fun registerCallback(callback: Callback) = (primary as VariableSource).registerCallback(callback)

    override fun resolve(name: String): Variable? {
        val locals = secondary as LocalVariables
        // The request hook runs on every lookup, even when a local variable answers it.
        locals.onRequest.invoke(name)
        val variable = locals.variables[name]
        // Local variables take precedence over the wrapped source
        return variable ?: (primary as VariableSource).resolve(name)
    }

    fun updateSelection(uri: Uri) {
        val controller = secondary as GalleryViewController
        val index = controller.indexOfUri(uri)
        val detailView = primary as DetailView
        // A URI that is not selected shows the unselected state, and with a single image any
        // selection shows a plain mark. Otherwise the badge is the 1-based index, so index 2 shows
        // 3.
        if (index == -1) {
            detailView.showUnselected()
        } else if (controller.imageCount == 1) {
            detailView.showSelected()
        } else {
            detailView.showSelectionNumber((index + 1).toString())
        }
    }

    /** Creates the value on first use; not synchronized. */
    fun getOrCreate(): Any {
        // If the initializer returns null, secondary stays null and the exception below is thrown,
        // so the next call runs the initializer again.
        if (secondary == null) {
            @Suppress("UNCHECKED_CAST")
            secondary = (primary as () -> Any?).invoke()
        }
        return secondary ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    fun bind(position: Int) {
        val controller = secondary as GalleryViewController
        val item = controller.getCurrentItem()
        val detailView = primary as DetailView
        detailView.setItem(item)
        detailView.showItemInfo(item)
        detailView.refresh()
        detailView.setPresenter(controller.getDetailPresenter())
        val uris = controller.getUris()
        // An empty URI list shows the empty state. Otherwise the selection is refreshed only when
        // position is in range, while showImages still receives that position.
        if (uris.isNotEmpty()) {
            val uri = controller.getUriAt(position)
            if (uri != null) {
                updateSelection(uri)
            }
            detailView.showImages(position, uris)
        } else {
            detailView.showEmpty()
        }
    }

    override fun get(name: String): Any? {
        return resolve(name)?.getValue()
    }

    override fun hasSvgSupport(): Boolean? {
        return false
    }

    override fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference {
        var url = imageUrl
        // Each preprocessor receives the previous one's output, so the order of the list matters.
        @Suppress("UNCHECKED_CAST")
        for (preprocessor in secondary as List<UrlPreprocessor>) {
            url = preprocessor.process(url)
        }
        return (primary as ProvidedImageLoader).loadImage(url, callback)
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference {
        var url = imageUrl
        @Suppress("UNCHECKED_CAST")
        for (preprocessor in secondary as List<UrlPreprocessor>) {
            url = preprocessor.process(url)
        }
        return (primary as ProvidedImageLoader).loadImageBytes(url, callback)
    }

    override fun loadImage(imageUrl: String, callback: ImageCallback, extra: Int): LoadReference {
        // The extra argument is ignored, so these overloads behave exactly like the two-argument
        // ones.
        return loadImage(imageUrl, callback)
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback, extra: Int): LoadReference {
        return loadImageBytes(imageUrl, callback)
    }
}
