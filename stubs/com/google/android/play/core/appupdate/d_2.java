// Stand-in for com.google.android.play.core.appupdate.d_2, an SDK-internal helper class of the
// shrunk app build: no published artifact holds it (app-update 2.1.0 has only AppUpdate* and zz*
// classes in this package). The app calls it to read an audio file.
package com.google.android.play.core.appupdate;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class d_2 {

    private d_2() {
    }

    /** All bytes of the file; an empty array when it cannot be read. */
    public static byte[] n(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
