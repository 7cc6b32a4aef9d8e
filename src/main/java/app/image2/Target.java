/*
 * Joins the request callbacks with the library's LifecycleListener, so one object supplies the
 * target size, keeps its Request and also hears start, stop and destroy.
 */
package app.image2;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Receives the size request and the load callbacks of an image request.
 */
public interface Target<R> extends LifecycleListener {
    void removeCallback(SizeReadyCallback sizeReadyCallback);

    void getSize(SizeReadyCallback sizeReadyCallback);

    Request getRequest();

    void setRequest(Request request);

    void onLoadStarted(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    /**
     * The resource arrives as Object, not R, so implementations cast it themselves.
     */
    void onResourceReady(Object resource);

    void onLoadCleared(Drawable drawable);
}
