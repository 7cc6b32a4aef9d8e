/*
 * Scroll listener for the home fragment's nested scroll view. Its onScrollChange body is empty,
 * and the stored fragment and kind are never read.
 */
package listeners;

import androidx.core.widget.NestedScrollView;

import app.diary.calendar.HomeFragment;

/** Scrolling of the home list (kind 3): nothing to do. */
public final class ViewScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment fragment;
    public final int kind;

    public ViewScrollListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
