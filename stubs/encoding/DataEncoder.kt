// Stand-in for the SDK's copy of an image-cache encoder (obfuscated SDK internals, not served): Glide's Encoder,
// which writes data to a file, and the progress of a download it may hear.
package encoding

import com.bumptech.glide.load.Encoder

interface DataEncoder : Encoder<Any> {
    fun onProgress(progress: Int, key: String)
}
