package album

/**
 * Settings of the photo picker (the album screen), set by the editor before it opens the album and
 * read by the album screen. reset() restores the defaults so no setting carries over between picks.
 */
object AlbumConfig {
    /** Loads thumbnails for the album; nothing is called on it here. */
    @JvmField var imageEngine: Any? = null
    /** Most photos one pick may return. */
    @JvmField var maxCount: Int = 10
    @JvmField var pickMode: Int = 0
    @JvmField var optionEnabled: Boolean = false
    @JvmField var optionTarget: Any = Any()
    @JvmField var messageNothingSelected: String = ""
    @JvmField var messageFullImage: String = ""
    @JvmField var titleAllView: String = ""
    @JvmField var titleAlbum: String = ""
    /** Int.MAX_VALUE = not set. */
    @JvmField var albumThumbnailSize: Int = Int.MAX_VALUE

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
