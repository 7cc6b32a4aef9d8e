package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the emoji page (PeopleEmojiFragment, GestureEmojiFragment): the root and its grid.
 */
public final class EmojiListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public EmojiListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
