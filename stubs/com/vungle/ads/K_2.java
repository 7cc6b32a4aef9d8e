// Stand-in for an obfuscated class of the Vungle SDK bundled in the app (ad SDK internals, not served): does nothing.
// Its helper K_2$b is a top-level class, as app/installation/TaskRunnable.java imports it by that name.
package com.vungle.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class K_2 {
    public static final K_2$b b = new K_2$b();

    public static void e(K_2 ad, View view) {
    }

    public static final class c {
        public static void a(ImageView view, Bitmap bitmap) {
        }
    }
}
