// Stand-in for LottieDrawable as minified in the app (C_2 is absent from the served Lottie AAR): the fields its
// progress update reads. N draw lock, r composition layer, d progress source, S/L async updates, O handler, P task.
package com.airbnb.lottie;

import android.os.Handler;

import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.Semaphore;

public class C_2 {
    public static boolean S;
    public final Semaphore N = new Semaphore(1);
    public CompositionLayer r;
    public final Progress d = new Progress();
    public boolean L;
    public Handler O;
    public Runnable P;

    public static final class Progress {
        private float progress;

        public float currentProgress() {
            return progress;
        }
    }
}
