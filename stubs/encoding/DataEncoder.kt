// Stand-in for the SDK's copy of an image-cache encoder (obfuscated SDK internals, not served): writes data to a
// file and may hear the progress of a download.
package encoding

import java.io.File

interface DataEncoder {
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean
    fun onProgress(progress: Int, key: String)
}
