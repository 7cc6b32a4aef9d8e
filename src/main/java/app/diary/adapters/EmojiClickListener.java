package app.diary.adapters;

import android.view.View;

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
        // The holder's position is read at click time, so the sticker matches the row as it is
        // currently placed.
        Integer codePoint = adapter.stickers.get(holder.getAdapterPosition()).codePoint;

        listener.inputEvent.setValue(codePoint);
    }
}
