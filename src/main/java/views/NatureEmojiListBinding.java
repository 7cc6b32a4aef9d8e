package views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the nature emoji page (NatureEmojiFragment): the root and its grid.
 */
public final class NatureEmojiListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public NatureEmojiListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
