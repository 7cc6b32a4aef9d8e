// Stand-in for the SDK's image detail presenter (obfuscated SDK internals, not served).
package presenter

import android.net.Uri
import media.MediaItem

interface DetailPresenter {
    val currentItem: MediaItem
    val detailPresenter: DetailPresenter
    val selectedUris: List<Uri>
    val imageCount: Int
    val caption: String
    val uris: List<Uri>
    fun cancel()
    fun addUri(uri: Uri)
    fun removeUri(uri: Uri)
}
