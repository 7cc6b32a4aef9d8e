/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first definite answer. The stream variants mark the stream once and reset it after every
 * parser, so each parser reads from the same starting byte. Streams without mark support are first
 * wrapped in a RecyclableBufferedInputStream backed by the given ArrayPool. The ByteBuffer variant
 * rewinds the buffer after each parser instead. A null source or an empty parser list gives the
 * unknown result: -1 or ImageType.UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    /**
     * Returns -1 when no parser reports an orientation. Example: if the first parser returns -1
     * and the second returns 6, the stream is reset after both calls and 6 is returned.
     */
    public static int a(ArrayList arrayList, InputStream inputStream, ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Parsers may read up to 5242880 bytes past this mark; reading further can make the later
        // reset fail.
        inputStream.mark(5242880);
        int size = arrayList.size();
        int orientation = -1;
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) arrayList.get(index);
            // The reset sits in finally, so it also runs when a parser throws, before the
            // IOException propagates.
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, pool);
            } finally {
                inputStream.reset();
            }
            if (orientation != -1) {
                break;
            }
        }
        return orientation;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            ImageHeaderParser.ImageType imageType;
            try {
                imageType = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            ImageHeaderParser.ImageType imageType;
            try {
                imageType = imageHeaderParser.getType(byteBuffer);
            } finally {
                // Runs even when getType throws, so the next parser starts from the beginning of
                // the buffer.
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
