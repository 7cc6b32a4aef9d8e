/*
 * Shows a grid of emoji, each rendered from its Unicode code point into a text view. A tap goes
 * through DialogClickListener type 0, which puts the tapped code point on the view model's
 * inputEvent.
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

import common.EmojiItem;
import viewmodel.AddDiaryViewModel;

public final class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
    public final Context context;
    public ArrayList<EmojiItem> emojis = new ArrayList<>();
    public final AddDiaryViewModel listener;


    public EmojiAdapter(ArrayList<EmojiItem> emojis, Context context, AddDiaryViewModel listener) {
        this.emojis = emojis;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
        // Character.toChars turns the code point into one char, or two surrogate chars above
        // U+FFFF, so emoji outside the basic plane still display. The item is read at the holder's
        // adapter position rather than at the bind argument. A value that is not a valid code
        // point makes toChars throw IllegalArgumentException.
        holder.emoji.setText(new String(Character.toChars(emojis.get(holder.getAdapterPosition()).codePoint)));
        holder.itemView.setOnClickListener(new DialogClickListener(0, this, holder));
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }



    public static final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public final TextView emoji;


        public EmojiViewHolder(View view) {
            super(view);

            emoji = view.findViewById(R.id.emoji);
        }


    }


}
