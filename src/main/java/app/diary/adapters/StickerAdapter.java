/*
 * Shows stickers as characters built from their code points, reusing the item_emoji cell layout. A
 * tap goes to EmojiClickListener, which reads the sticker at the holder's current position and
 * posts its code point to the view model's inputEvent.
 */
package app.diary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.R;

import java.util.ArrayList;

import common.StickerItem;
import viewmodel.AddDiaryViewModel;

public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public final Context context;
    public final AddDiaryViewModel listener;
    public final ArrayList<StickerItem> stickers;

    public StickerAdapter(ArrayList<StickerItem> stickers, Context context, AddDiaryViewModel listener) {
        this.stickers = stickers;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        // Character.toChars yields one char, or a surrogate pair for code points above U+FFFF. It
        // throws IllegalArgumentException for a value that is not a valid code point.
        holder.emoji.setText(new String(Character.toChars(stickers.get(holder.getAdapterPosition()).codePoint)));
        // The listener keeps the holder, not a position, so the code point is looked up at tap
        // time.
        holder.itemView.setOnClickListener(new EmojiClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return stickers.size();

    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final TextView emoji;

        public StickerViewHolder(View view) {
            super(view);

            emoji = view.findViewById(R.id.emoji);
        }
    }
}
