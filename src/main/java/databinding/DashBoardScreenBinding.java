/*
 * Wraps the dashboard's three views, a CoordinatorLayout root, a floating action button and a
 * FrameLayout, stored exactly as passed to the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of the dashboard layout (DashBoardScreenActivity). */
public final class DashBoardScreenBinding {
    public final CoordinatorLayout root;
    public final FloatingActionButton fab;
    public final FrameLayout frame;

    public DashBoardScreenBinding(CoordinatorLayout root, FloatingActionButton fab, FrameLayout frame) {
        this.root = root;
        this.fab = fab;
        this.frame = frame;
    }
}
