/*
 * Base image-load target that always reports Integer.MIN_VALUE as both width and height, keeps the
 * Request it is handed, and makes its load-start, load-failure and lifecycle callbacks final
 * no-ops. Subclasses must supply onResourceReady and onLoadCleared, the two Target methods it
 * leaves unimplemented.
 */
package app.image2;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget<T> implements Target<T> {
    public Request request;
    public final int width;
    public final int height;

    public BaseTarget() {
        // Integer.MIN_VALUE is the library's SIZE_ORIGINAL marker, which isValidDimensions accepts
        // when both sides use it, and it asks for the image at its own size.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
        }
        width = Integer.MIN_VALUE;
        height = Integer.MIN_VALUE;
    }

    @Override // app.image2.Target
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        // The callback is answered at once with the fixed size and never stored, which is why
        // removeCallback has nothing to undo.
        sizeReadyCallback.onSizeReady(width, height);
    }

    @Override // app.image2.Target
    public final Request getRequest() {
        return request;
    }

    @Override // app.image2.Target
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override // app.image2.Target
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override // app.image2.Target
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override // app.image2.Target
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onDestroy() {
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStart() {
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStop() {
    }
}
