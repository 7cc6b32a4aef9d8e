package app.diary.adapters;

import android.view.View;

/**
 * Looks up the item by its bind-time position and passes that item's image path to
 * actionEvent.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ImageClickListener(ImageAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {

        adapter.listener.actionEvent.setValue(adapter.items.get(position).toolKey);
    }
}
