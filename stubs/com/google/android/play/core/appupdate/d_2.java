// Stand-in for com.google.android.play.core.appupdate.d_2, an SDK-internal helper class of the
// shrunk app build: no published artifact holds it (app-update 2.1.0 has only AppUpdate* and zz*
// classes in this package). The app calls it to look up binding views and to read an audio file.
package com.google.android.play.core.appupdate;

import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class d_2 {

    private d_2() {
    }

    /** The view with the given id inside root, or null when root holds none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T o(int id, View root) {
        return (T) root.findViewById(id);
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
