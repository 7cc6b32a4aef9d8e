package app.diary.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import common.AppState;
import common.AudioItem;

/**
 * One click handler shared by two adapters. Type 0 expects a DiaryAdapter with an AudioItem, and
 * any other type a FontAdapter with a String. A mismatch makes the casts throw ClassCastException.
 */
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
        switch (type) {
            case 0: {
                DiaryAdapter adapter1 = (DiaryAdapter) adapter;
                DiaryModelClass diaryStore = AppState.currentDiaryStore;
                AudioItem rtList = (AudioItem) item;
                // Sends a new AudioItem with the same four fields rather than the list's own
                // instance.
                adapter1.listener.selectedAudio.setValue(new AudioItem(rtList.name, rtList.path, rtList.duration, rtList.size));
                adapter1.selectedPosition = ((DiaryAdapter.DiaryViewHolder) holder).getAdapterPosition();
                // Rebinding every row moves the highlight off the previously selected one.
                adapter1.notifyDataSetChanged();
                break;
            }

            default: {
                FontAdapter adapter2 = (FontAdapter) adapter;
                DiaryModelClass diaryStore = AppState.currentDiaryStore;
                String rtList = (String) item;
                adapter2.callback.fontEvent.setValue(rtList);
                adapter2.selectedPosition = ((FontAdapter.FontViewHolder) holder).getAdapterPosition();
                adapter2.notifyDataSetChanged();
                break;
            }

        }

    }
}
