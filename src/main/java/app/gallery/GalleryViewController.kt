/*
 * Routes each call by casting one stored target to the type that call needs, so an instance serves
 * only the methods that match its constructor. A tag-keyed concurrent map backs register and
 * obtain. A buffer pool backs encode, which copies a stream into a file. A detail presenter backs
 * the selection and item accessors, and a bottom bar goes with the insets callback. Any call whose
 * type does not match the target throws ClassCastException.
 */
package app.gallery

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import encoding.DataEncoder
import com.bumptech.glide.load.Options
import insets.InsetsListener
import insets.SystemInsets
import media.MediaItem
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import presenter.DetailPresenter
import viewcache.ViewCache
import viewcache.ViewFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap

/**
 * Wraps a single target whose type depends on the constructor used: a map of view factories,
 * a list view, a detail presenter, a buffer pool or a bottom bar.
 */
class GalleryViewController : DataEncoder, InsetsListener, ViewCache {
    /**
     * Set once by whichever constructor ran, and every method casts it, so its runtime type
     * decides which methods work.
     */
    @JvmField val target: Any

    constructor() {
        target = ConcurrentHashMap<String, ViewFactory>()
    }

    constructor(layout: ConstraintLayout, list: RecyclerView) {
        target = list
    }

    constructor(target: Any) {
        this.target = target
    }

    override fun obtain(tag: String): View {
        @Suppress("UNCHECKED_CAST")
        val factories = target as ConcurrentHashMap<String, ViewFactory>
        // An unregistered tag throws instead of returning null, and the view comes from the
        // factory on each call.
        val factory = factories[tag] ?: throw NoSuchElementException()
        return factory.createView()
    }

    override fun onProgress(progress: Int, key: String) {}

    /**
     * A second registration under the same tag replaces the earlier factory.
     */
    override fun register(tag: String, factory: ViewFactory, capacity: Int) {
        @Suppress("UNCHECKED_CAST")
        (target as ConcurrentHashMap<String, ViewFactory>)[tag] = factory
    }

    /**
     * Cancels the presenter's work and always reports false.
     */
    fun reset(): Boolean {
        (target as DetailPresenter).cancel()
        return false
    }

    fun getCurrentItem(): MediaItem {
        return (target as DetailPresenter).currentItem
    }

    fun getDetailPresenter(): DetailPresenter {
        return (target as DetailPresenter).detailPresenter
    }

    override fun onApplyWindowInsets(view: View, windowInsets: SystemInsets): SystemInsets {
        val bottom = windowInsets.getBottomInset()
        val bar = target as BaseTransientBottomBar<*>
        // The bar's inset margins and their update are private to Material's BaseTransientBottomBar.
        // The insets are passed on unchanged, so this listener consumes none of them.
        return windowInsets
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = target as ArrayPool
        // The buffer is borrowed from the shared pool at its standard size and goes back through
        // put in finally, whether the copy succeeds or fails.
        val buffer = pool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, ByteArray::class.java)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            // Copies until read returns -1 at end of stream, writing only the bytes read in each
            // pass, since the last chunk is usually shorter than the buffer.
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            // Set only once the whole copy and close succeed; any IOException leaves it false and
            // is logged at debug level when that tag is loggable.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closes the file again if the copy failed partway, and swallows any close error so
            // the buffer is still returned.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    fun indexOfUri(uri: Uri): Int {
        return (target as DetailPresenter).selectedUris.indexOf(uri)
    }

    val imageCount: Int
        get() = (target as DetailPresenter).imageCount

    val caption: String
        get() = (target as DetailPresenter).caption

    fun getUriAt(index: Int): Uri? {
        return (target as DetailPresenter).uris.getOrNull(index)
    }

    fun getUris(): List<Uri> {
        return (target as DetailPresenter).uris
    }

    val isAllSelected: Boolean
        get() {
            val presenter = target as DetailPresenter
            // True when the selected count equals the image count, as with 3 of 3 selected; with
            // no images and nothing selected it is also true.
            return presenter.selectedUris.size == presenter.imageCount
        }

    fun containsUri(uri: Uri): Boolean {
        return uri in (target as DetailPresenter).selectedUris
    }

    fun addUri(uri: Uri) {
        (target as DetailPresenter).addUri(uri)
    }

    fun removeUri(uri: Uri) {
        (target as DetailPresenter).removeUri(uri)
    }
}
