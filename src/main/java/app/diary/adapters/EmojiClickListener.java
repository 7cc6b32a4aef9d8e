/*
 * Handles a tap on a StickerAdapter cell. It reads the code point of the sticker at the holder's
 * current position and posts it to the view model's inputEvent, the same AddDiaryViewModel field
 * that emoji taps write.
 */
package app.diary.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewmodel.AddDiaryViewModel;

public final class EmojiClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final StickerAdapter.StickerViewHolder holder;

    public EmojiClickListener(StickerAdapter adapter, StickerAdapter.StickerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AddDiaryViewModel listener = adapter.listener;
        int position = holder.getAdapterPosition();
        // A row being removed or rebound has no position: the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Integer codePoint = adapter.stickers.get(position).codePoint;

        listener.inputEvent.setValue(codePoint);
    }
}
