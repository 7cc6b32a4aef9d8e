/*
 * Robolectric tests that encode a small blue bitmap, then compare the orientation and image type
 * returned by a_2 with known answers. The inputs are a JPEG saved with a rotate-90 EXIF tag, an
 * ARGB PNG in a ByteBuffer, and a null stream. Every call passes the same parser list and array
 * pool declared below.
 */
package com.bumptech.glide.load

import android.graphics.Bitmap
import android.graphics.Color
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

/** a_2 asks Glide's own header parsers, in turn, for a photo's EXIF orientation and an image's type. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeaderParserChainTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The list holds only Glide's DefaultImageHeaderParser, so each answer the tests check comes
     * from that parser.
     */
    private val parsers = arrayListOf<ImageHeaderParser>(DefaultImageHeaderParser())
    private val pool = LruArrayPool()

    /**
     * Draws a 16 by 8 ARGB_8888 bitmap filled blue and compresses it into bytes of the given
     * format at quality 90; PNG is lossless and ignores the quality.
     */
    private fun image(format: Bitmap.CompressFormat): ByteArray {
        val bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        val out = ByteArrayOutputStream()
        bitmap.compress(format, 90, out)
        return out.toByteArray()
    }

    @Test
    fun readsOrientationAndTypeOfAPhotoTakenSideways() {
        val photo = File(folder.root, "photo.jpg")
        photo.writeBytes(image(Bitmap.CompressFormat.JPEG))
        // The orientation tag is written into the saved file after compression, so the rotate-90
        // value read back can only come from this attribute.
        val exif = ExifInterface(photo)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
        exif.saveAttributes()

        // A FileInputStream cannot mark: a_2 wraps it in Glide's buffered stream over the pool.
        val orientation = FileInputStream(photo).use { a_2.a(parsers, it, pool) }
        // A second stream is opened because use closed the first one after the orientation read.
        val type = FileInputStream(photo).use { a_2.b(parsers, it, pool) }

        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, orientation)
        assertEquals(ImageHeaderParser.ImageType.JPEG, type)
    }

    @Test
    fun tellsAPngWithAlphaFromItsBytes() {
        // An ARGB_8888 bitmap is written as a PNG with an alpha channel.
        val png = ByteBuffer.wrap(image(Bitmap.CompressFormat.PNG))

        assertEquals(ImageHeaderParser.ImageType.PNG_A, a_2.c(parsers, png))
        // After the call, the buffer's position must be back at zero, so its bytes can still be
        // read from the start.
        assertEquals(0, png.position())
    }

    @Test
    fun answersUnknownForNoStream() {
        // With a null stream, the result must be -1 for orientation and UNKNOWN for type, with no
        // exception thrown.
        assertEquals(-1, a_2.a(parsers, null, pool))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a_2.b(parsers, null, pool))
    }
}
