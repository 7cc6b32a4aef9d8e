package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the grid layout (IconGridFragment): the root and its grid.
 */
public final class GridBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public GridBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
