/*
 * Holds the background picker layout's views as final fields, set once by the constructor, so
 * callers reach the root, both icons and the grid without looking them up again.
 */
package holders;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_background_picker (BackgroundPickerFragment): the two close icons and the
 * page-background grid.
 */
public final class FragmentBackgroundPickerBinding {
    public final RelativeLayout root;
    public final ImageView imgLock;
    public final ImageView imgVideo;
    public final RecyclerView recyclerView;

    /**
     * Each argument is stored as given; nothing is checked for null.
     */
    public FragmentBackgroundPickerBinding(RelativeLayout root, ImageView imgLock, ImageView imgVideo, RecyclerView recyclerView) {
        this.root = root;
        this.imgLock = imgLock;
        this.imgVideo = imgVideo;
        this.recyclerView = recyclerView;
    }
}
