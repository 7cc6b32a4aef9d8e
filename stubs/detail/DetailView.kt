// Stand-in for the SDK's image detail view contract (obfuscated SDK internals, not served).
package detail

import android.net.Uri
import media.MediaItem
import presenter.DetailPresenter

interface DetailView {
    fun showUnselected()
    fun showSelected()
    fun showSelectionNumber(number: String)
    fun setItem(item: MediaItem)
    fun showItemInfo(item: MediaItem)
    fun refresh()
    fun setPresenter(presenter: DetailPresenter)
    fun showImages(position: Int, uris: List<Uri>)
    fun showEmpty()
}
