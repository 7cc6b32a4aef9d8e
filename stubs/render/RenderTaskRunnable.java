// Stand-in for a minified Lottie redraw task (absent from the served Lottie AAR): the stand-in drawable draws
// nothing, so there is nothing to redraw.
package render;

import com.airbnb.lottie.C_2;

public final class RenderTaskRunnable implements Runnable {
    public RenderTaskRunnable(C_2 drawable, int kind) {
    }

    @Override
    public void run() {
    }
}
