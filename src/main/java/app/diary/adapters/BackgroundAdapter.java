/*
 * Binds a list of BackgroundItem entries into thumbnail rows. Each row loads its image with Glide
 * and shows a lock icon for ids "26" to "30" when c_2.b() returns false. Only the row whose
 * adapter position equals selectedPosition gets a visible card and a themed stroke. Every bind
 * attaches a fresh SelectionClickListener, which sends the tapped item to the AddDiaryViewModel,
 * moves selectedPosition and rebinds the old and new rows, so one highlight moves between them.
 */
package app.diary.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import common.AppState;
import data.BackgroundItem;
import viewmodel.AddDiaryViewModel;

/**
 * Background picker. selectedPosition starts from AppState.pageStyleIndex and later
 * changes only through SelectionClickListener.
 */
public final class BackgroundAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<BackgroundItem> items;

    /**
     * SelectionClickListener posts the tapped item's id and name through this view model's
     * pageBackgroundEvent.
     */
    public final AddDiaryViewModel callback;

    /**
     * Adapter position of the highlighted row. A value outside 0 to getItemCount() - 1 matches no
     * holder, so no row is highlighted.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates BackgroundViewHolder
        // instances.
        final BackgroundAdapter.BackgroundViewHolder viewHolder = (BackgroundAdapter.BackgroundViewHolder) holder;
        final Context context = this.context;
        final BackgroundItem item = this.items.get(i);

        Glide.with(context).load(item.image)
                .into(viewHolder.image);
        // Mode 0 is Context.MODE_PRIVATE, and the "locale" flag reads as false when the key has
        // never been stored.
        SharedPreferences preferences = context.getSharedPreferences("SharedPref", 0);

        boolean localRtl =  preferences.getBoolean("locale", false);
        // A scale of -1 mirrors the lock icon horizontally; it is applied only when the stored
        // flag is true.
        if(localRtl)
            viewHolder.lockIcon.setScaleX(-1);


        // Backgrounds 26 to 30 are locked for non-premium users
        if(item.id.equalsIgnoreCase("26") || item.id.equalsIgnoreCase("27") || item.id.equalsIgnoreCase("28") || item.id.equalsIgnoreCase("29") || item.id.equalsIgnoreCase("30"))
        {

            // Every path through this block sets the lock's visibility, so a recycled holder never
            // keeps another row's lock. For example, id "27" with c_2.b() false shows the lock,
            // while id "25" hides it.
            if(!com.zipoapps.premiumhelper.c_2.b()){
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            }
            else
            viewHolder.lockIcon.setVisibility(View.GONE);
        }
        else
            viewHolder.lockIcon.setVisibility(View.GONE);



        // A new listener is created on every bind and captures this row's item and holder, so its
        // one-tap guard starts fresh after each rebind.
        viewHolder.itemView.setOnClickListener(new SelectionClickListener(this, item, viewHolder));

        if (this.selectedPosition == viewHolder.getAdapterPosition()) {

            ColorStateList strokeColor = null;
            viewHolder.card.setVisibility(View.VISIBLE);
            viewHolder.image.setStrokeWidth(5f);

            // Theme keys "2" to "6" each pick their own stroke colour. Key "1" and any
            // unrecognised key end on the same resource, 2131100563.
            if (!AppState.themeKey.equalsIgnoreCase("1")) {
                if (AppState.themeKey.equalsIgnoreCase("2")) {
                    strokeColor = ContextCompat.getColorStateList(context, 2131100576);
                } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                    strokeColor = ContextCompat.getColorStateList(context, 2131100565);
                } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                    strokeColor = ContextCompat.getColorStateList(context, 2131100571);
                } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                    strokeColor = ContextCompat.getColorStateList(context, 2131100567);
                } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                    strokeColor = ContextCompat.getColorStateList(context, 2131100570);
                } else {
                    strokeColor = ContextCompat.getColorStateList(context, 2131100563);
                }
            } else {
                strokeColor = ContextCompat.getColorStateList(context, 2131100563);
            }

            viewHolder.image.setStrokeColor(strokeColor);
        } else {

            // Resetting the card, stroke width and stroke colour here removes any highlight a
            // recycled holder still carried.
            viewHolder.card.setVisibility(View.GONE);
            viewHolder.image.setStrokeWidth(0f);
            viewHolder.image.setStrokeColor(ContextCompat.getColorStateList(context, 2131100673));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        View view = inflater.inflate(2131558689, parent, false);
        return new BackgroundAdapter.BackgroundViewHolder(view);
    }

    public BackgroundAdapter(ArrayList<BackgroundItem> items,  Context context, AddDiaryViewModel callback) {
        this.items = new ArrayList();
        // AppState.pageStyleIndex is read once at construction, so later changes to it do not move
        // the highlight.
        this.selectedPosition = AppState.pageStyleIndex;
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Looks up the thumbnail, the selection card and the lock icon once, from the row layout
     * inflated in onCreateViewHolder.
     */
    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView image;
        public final CardView card;
        public final ImageView lockIcon;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            View view = itemView;
            this.image = view.findViewById(2131362130);
            this.card = view.findViewById(2131362136);
            this.lockIcon = view.findViewById(2131362428);

        }
    }
}
