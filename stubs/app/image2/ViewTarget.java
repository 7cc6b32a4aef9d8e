// Stand-in for ViewTarget of the SDK's copy of Glide's targets (obfuscated SDK internals; Glide's own ViewTarget
// extends its BaseTarget with other signatures): a target bound to a view, sized by that view.
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public abstract class ViewTarget<V extends View, Z> implements Target<Z> {
    public final V view;
    private Request request;

    @SuppressWarnings("unchecked")
    public ViewTarget(View view) {
        this.view = (V) view;
    }

    @Override
    public void getSize(SizeReadyCallback sizeReadyCallback) {
        sizeReadyCallback.onSizeReady(view.getWidth(), view.getHeight());
    }

    @Override
    public void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onDestroy() {
    }
}
