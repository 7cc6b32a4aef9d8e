// Stand-in for the SDK's media item (obfuscated SDK internals, not served).
package media

import android.net.Uri

class MediaItem(val uri: Uri)
