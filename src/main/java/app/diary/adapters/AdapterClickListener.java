/*
 * Handles a tap on a row of one of two list adapters and records it as that list's selection. The
 * type chosen at bind time decides how the stored adapter, item and holder are cast. The chosen
 * value goes into a field of the adapter's observer, and the row's current position becomes the
 * adapter's selectedPosition. A full rebind then lets every row redraw its highlight.
 */
package app.diary.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import common.AudioItem;

public final class AdapterClickListener implements View.OnClickListener {
    public final Object item;
    public final RecyclerView.Adapter<?> adapter;
    public final RecyclerView.ViewHolder holder;
    public final int type;

    public AdapterClickListener(RecyclerView.Adapter<?> adapter, Object item, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.Adapter<?> adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Object item = this.item;
        int type = this.type;
        // Type 0 expects a DiaryAdapter, an AudioItem and a DiaryViewHolder. Every other value
        // takes the font branch, so a type that does not match the objects passed in makes the
        // casts throw ClassCastException.
        switch (type) {
            case 0: {
                DiaryAdapter audioAdapter = (DiaryAdapter) adapter;
                AudioItem audio = (AudioItem) item;
                // A new AudioItem built from the tapped item's four fields is published, not the
                // list element itself.
                audioAdapter.listener.selectedAudio.setValue(new AudioItem(audio.name, audio.path, audio.duration, audio.size));
                audioAdapter.selectedPosition = ((DiaryAdapter.DiaryViewHolder) holder).getAdapterPosition();
                audioAdapter.notifyDataSetChanged();
                break;
            }

            default: {
                FontAdapter fontAdapter = (FontAdapter) adapter;
                String fontName = (String) item;
                fontAdapter.callback.fontEvent.setValue(fontName);
                fontAdapter.selectedPosition = ((FontAdapter.FontViewHolder) holder).getAdapterPosition();
                fontAdapter.notifyDataSetChanged();
                break;
            }

        }

    }
}
