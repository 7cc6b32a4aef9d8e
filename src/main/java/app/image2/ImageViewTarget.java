/*
 * Shows each stage of a load in an ImageView: on start, failure and clear, the subclass's
 * setResource(null) runs and then the given placeholder drawable is set, while a ready resource
 * goes to setResource. An Animatable resource is kept and started, onStop and onStart pause and
 * resume it, and onLoadCleared stops it before clearing.
 */
package app.image2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    /**
     * Holds the current resource only while it is Animatable; every other callback sets it back to
     * null so onStart and onStop never touch an old animation.
     */
    public Animatable animatable;

    public abstract void setResource(Z resource);

    public ImageViewTarget(View view) {
        super(view);
    }

    @Override // app.image2.Target
    public final void onLoadStarted(Drawable drawable) {
        // setResource(null) comes first so the placeholder drawable set afterwards is what the
        // view ends up showing.
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override // app.image2.Target
    public final void onLoadFailed(Drawable drawable) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override // app.image2.Target
    public final void onResourceReady(Object obj) {
        setResource((Z) obj);
        if (obj instanceof Animatable) {
            Animatable animatable = (Animatable) obj;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override // app.image2.Target
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // Stopping happens before the field is nulled below; after that assignment a running
        // animation could no longer be reached.
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override // com.bumptech.glide.manager.LifecycleListener
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }
}
