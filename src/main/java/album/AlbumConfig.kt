package album

/**
 * Settings of the photo album picker, set by AddDiaryActivity before it opens the album
 * (CrossProcessLock.openAlbum) and read by the album screen. Java reaches the fields statically.
 */
object AlbumConfig {
    /** Loads thumbnails in the album (a scopes.LifecycleScopes). */
    @JvmField var imageEngine: Any? = null
    /** Most photos that may be picked. */
    @JvmField var maxCount: Int = 10
    @JvmField var pickMode: Int = 0
    @JvmField var optionEnabled: Boolean = false
    @JvmField var optionTarget: Any = Any()
    @JvmField var messageNothingSelected: String = ""
    @JvmField var messageFullImage: String = ""
    @JvmField var titleAllView: String = ""
    @JvmField var titleAlbum: String = ""
    /** Thumbnail size in px; Int.MAX_VALUE means not set yet. */
    @JvmField var albumThumbnailSize: Int = Int.MAX_VALUE

    /** Back to the defaults, so nothing from an earlier pick carries over. */
    @JvmStatic
    fun reset() {
        imageEngine = null
        maxCount = 10
        pickMode = 0
        optionEnabled = false
        optionTarget = Any()
        messageNothingSelected = ""
        messageFullImage = ""
        titleAllView = ""
        titleAlbum = ""
        albumThumbnailSize = Int.MAX_VALUE
    }
}
