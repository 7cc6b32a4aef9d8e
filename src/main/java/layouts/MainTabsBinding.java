/*
 * Keeps the sticker tabs layout's views as final fields, set once in the constructor, so callers
 * reach the pager and both icons directly.
 */
package layouts;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of main_tabs (TabbedFragment): the two close icons and the sticker pager.
 */
public final class MainTabsBinding {
    public final RelativeLayout root;
    public final ImageView closeIcon;
    public final ImageView secondCloseIcon;
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored as given, unchecked.
     */
    public MainTabsBinding(RelativeLayout root, ImageView closeIcon, ImageView secondCloseIcon, ViewPager2 viewPager) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.secondCloseIcon = secondCloseIcon;
        this.viewPager = viewPager;
    }
}
