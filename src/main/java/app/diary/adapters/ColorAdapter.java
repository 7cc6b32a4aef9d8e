/*
 * Shows a row of pen color swatches and marks the chosen one. Each bind turns the item's name into
 * a card color and attaches a ColorClickListener, which writes the name to the view model's
 * penColorEvent and stores the tapped row in selectedPosition. It then paints the row background:
 * a highlight drawable for the selected row and a theme color for the rest. Both the swatch color
 * and the non-selected background read the global AppState.themeKey on every bind.
 */
package app.diary.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;

import common.AppState;
import common.ColorItem;
import viewmodel.AddDiaryViewModel;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public final ArrayList<ColorItem> colors;
    public final Context context;
    public final AddDiaryViewModel listener;
    /**
     * Index of the row drawn with the highlight background. As an uninitialized int it starts at
     * 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition;

    public ColorAdapter(ArrayList<ColorItem> colors, Context context, AddDiaryViewModel listener) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        String colorRes = colors.get(position).name;
        // The "start" entry has no fixed color and takes a skin color from the current theme key.
        // An empty key, "1" and any unlisted key all give base_skin_color; names are compared
        // ignoring case.
        if (colorRes.equalsIgnoreCase("start")) {
            holder.checkIv.setVisibility(View.VISIBLE);

            if (AppState.themeKey.equalsIgnoreCase("")) {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.base_skin_color));
            } else if (AppState.themeKey.equalsIgnoreCase("1")) {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.base_skin_color));
            } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.theme_dark_orange_skin));
            } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.theme_dark_blue_skin));
            } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.theme_dark_parplish_skin));
            } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.dark_rose));
            } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.dark_green));
            } else {
                holder.colorView.setCardBackgroundColor(context.getColor(R.color.base_skin_color));
            }

        } else if (colorRes.equalsIgnoreCase("red")) {
            // Fixed swatches map to color resources. A name outside this list sets no card color
            // on this bind, so a recycled card keeps the color of its previous item.
            holder.colorView.setCardBackgroundColor(context.getColor(R.color.clr_pic_red));
        } else if (colorRes.equalsIgnoreCase("orange")) {
            holder.colorView.setCardBackgroundColor(context.getColor(R.color.clr_pic_orange));
        } else if (colorRes.equalsIgnoreCase("white")) {
            holder.colorView.setCardBackgroundColor(context.getColor(R.color.white));
        } else if (colorRes.equalsIgnoreCase("bluee")) {
            holder.colorView.setCardBackgroundColor(context.getColor(R.color.clr_pic_blue));
        } else if (colorRes.equalsIgnoreCase("light_red")) {
            // This one swatch uses a literal color string rather than a color resource.
            holder.colorView.setCardBackgroundColor(Color.parseColor("#FF79C2"));
        } else if (colorRes.equalsIgnoreCase("green")) {
            holder.colorView.setCardBackgroundColor(context.getColor(R.color.clr_pic_green));
        }
        // A new listener is attached on every bind so that a recycled view reports the name of the
        // item it now shows.
        holder.itemView.setOnClickListener(new ColorClickListener(this, colorRes, holder));

        // The holder's current adapter position is compared with selectedPosition to decide the
        // highlight. A tap calls notifyDataSetChanged, so every visible row is rebound and the
        // previously selected row loses its highlight.
        int currentPos = holder.getAdapterPosition();
        if (this.selectedPosition == currentPos) {

            holder.itemView.setBackgroundResource(R.drawable.bg_card);
        } else {

            // Non-selected rows get a plain background by theme: keys "" and "1" to "4" and any
            // unlisted key give black, "5" gives dark_rose and "6" gives grey_light.
            if (AppState.themeKey.equalsIgnoreCase("")
                    || AppState.themeKey.equalsIgnoreCase("1")
                    || AppState.themeKey.equalsIgnoreCase("2")
                    || AppState.themeKey.equalsIgnoreCase("3")
                    || AppState.themeKey.equalsIgnoreCase("4")) {
                holder.itemView.setBackgroundResource(R.color.black);
            } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                holder.itemView.setBackgroundResource(R.color.dark_rose);
            } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                holder.itemView.setBackgroundResource(R.color.grey_light);
            } else {
                holder.itemView.setBackgroundResource(R.color.black);
            }


        }


        // The check icon is set again on every bind because holders are reused. Only the "start"
        // entry shows it; every other swatch hides it.
        if (colorRes.equalsIgnoreCase("start")) {
            holder.checkIv.setVisibility(View.VISIBLE);

        } else {
            holder.checkIv.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return colors.size();
    }



    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final CardView colorView;
        public final ImageView checkIv;


        public ColorViewHolder(View view) {
            super(view);

            checkIv = view.findViewById(R.id.check_iv);
            colorView = view.findViewById(R.id.colorView);
        }


    }


}
