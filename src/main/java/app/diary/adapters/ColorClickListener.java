/*
 * Handles a tap on a pen color swatch. It publishes the color name to the adapter's penColorEvent,
 * records the row's current position as selectedPosition and rebinds the whole list so the
 * highlight moves to that row.
 */
package app.diary.adapters;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final String colorName;
    public final ColorAdapter adapter;
        public final ColorAdapter.ColorViewHolder holder;

       public ColorClickListener(ColorAdapter adapter, String colorName, ColorAdapter.ColorViewHolder holder) {
        this.adapter = adapter;
  this.colorName = colorName;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        adapter.listener.penColorEvent.setValue(colorName);
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }
}
