/*
 * Lists audio recordings as cards showing the name, duration and size, and highlights the one the
 * user picked. Each bind attaches an AdapterClickListener of type 0. That listener publishes a
 * copy of the item to the view model's selectedAudio, stores the row's position in
 * selectedPosition and rebinds the list. Card and text colors depend on whether the row is
 * selected and on the global AppState.themeKey, which is read on every bind.
 */
package app.diary.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.R;

import java.util.List;

import common.AppState;
import common.AudioItem;
import viewmodel.AddDiaryViewModel;

public final class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.DiaryViewHolder> {
    /**
     * Public and not final, so it can be replaced. getItemCount and onBindViewHolder always read
     * the current list, and a replacement needs a notify call before the rows update.
     */
    public List<AudioItem> items;
    public final Context context;
    public final AddDiaryViewModel listener;
    /**
     * -1 matches no real position, so no card is highlighted until the first tap.
     */
    public int selectedPosition = -1;

    public DiaryAdapter(List<AudioItem> items, Context context, AddDiaryViewModel listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DiaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_diary, parent, false);

        return new DiaryViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull DiaryViewHolder holder, int position) {
        AudioItem item = items.get(position);
        // The duration is shown in dateTime and the size in bodyTv.
        holder.titleTv.setText(item.name);
        holder.dateTime.setText(item.duration);
        holder.bodyTv.setText(item.size);

        // The listener holds this holder rather than a position, so a tap reads the row's position
        // at click time.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, item, holder, 0));


        // Selection is decided by comparing the holder's current adapter position with
        // selectedPosition. Because a tap rebinds every row, only the newly tapped card stays
        // highlighted.
        int currentPos = holder.getAdapterPosition();
        if (this.selectedPosition == currentPos) {

            // A selected card gets an accent background by theme key, with "", "1" and any
            // unlisted key giving theme_base, and black text on all four text views.
            if (AppState.themeKey.equalsIgnoreCase("")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_base));

            } else if (AppState.themeKey.equalsIgnoreCase("1")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_base));

            } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_orange));

            } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue));

            } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_parplish));

            } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_rose));

            } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_green));

            } else {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_base));

            }

            holder.bodyTv.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.dateTime.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.labelTv.setTextColor(ContextCompat.getColor(context, R.color.black));

        } else {
            // An unselected card gets a darker theme background and a matching text color, chosen
            // together per key. For example, key "3" gives theme_dark_blue with text_blue, while
            // "", "1" or an unlisted key give sky_blue with text_default.
            int textColorRes;

            if (AppState.themeKey.equalsIgnoreCase("")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.sky_blue));
                textColorRes = R.color.text_default;

            } else if (AppState.themeKey.equalsIgnoreCase("1")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.sky_blue));
                textColorRes = R.color.text_default;

            } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_dark_orange));
                textColorRes = R.color.text_orange;

            } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_dark_blue));
                textColorRes = R.color.text_blue;

            } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_dark_parplish));
                textColorRes = R.color.text_parplish;

            } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_dark_rose));
                textColorRes = R.color.text_rose;

            } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_green));
                textColorRes = R.color.text_green;

            } else {
                holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.sky_blue));
                textColorRes = R.color.text_default;

            }



            // All four text views get the same color, labelTv included, although this bind sets no
            // text on the label.
            holder.bodyTv.setTextColor(ContextCompat.getColor(context, textColorRes));
            holder.dateTime.setTextColor(ContextCompat.getColor(context, textColorRes));
            holder.titleTv.setTextColor(ContextCompat.getColor(context, textColorRes));
            holder.labelTv.setTextColor(ContextCompat.getColor(context, textColorRes));

        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the four text views and the card from item_diary so binds do not repeat the lookups.
     */
    public final static class DiaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleTv;
        public final TextView dateTime;
        public final TextView bodyTv;
        public final CardView cardView;
        public final TextView labelTv;

        public DiaryViewHolder(View view) {
            super(view);

            titleTv = view.findViewById(R.id.title_tv);
            dateTime = view.findViewById(R.id.date_time);
            bodyTv = view.findViewById(R.id.body_tv);
            cardView = view.findViewById(R.id.cardView);
            labelTv = view.findViewById(R.id.label_tv);

        }


    }




}
