// Stand-in for the minified ProcessLifecycleOwner (absent from the served lifecycle-process AAR): c started count,
// d resumed count, e pause sent, f stop sent, h its lifecycle registry.
package androidx.lifecycle;

public class B_2 implements LifecycleOwner {
    public int c;
    public int d;
    public boolean e = true;
    public boolean f = true;
    public final LifecycleRegistry h = LifecycleRegistry.createUnsafe(this);

    @Override
    public Lifecycle getLifecycle() {
        return h;
    }
}
