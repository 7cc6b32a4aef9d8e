/*
 * Binds ColorItem2 entries into colour swatch rows. The item's name picks a tint resource through
 * a switch. The row whose adapter position equals selectedPosition gets a highlight background,
 * and only the "default" entry shows the check icon. For "default", the tint follows
 * AppState.themeKey: keys "5" and "6" get their own resources and every other key shares one. Each
 * bind attaches a ClickListener carrying the colour name, the holder and the value 0.
 */
package app.diary.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import common.AppState;
import data.ColorItem2;
import viewmodel.AddDiaryViewModel;

public final class ColorAdapter2 extends RecyclerView.Adapter {

    public final Context context;

    /**
     * The caller's list is stored as is, so any later change to it needs a matching notify call
     * before the rows rebind.
     */
    public final ArrayList<ColorItem2> items;

    public final AddDiaryViewModel callback;

    /**
     * This class never assigns the field, so it starts at 0 and the first row is highlighted until
     * something outside this class changes it.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    /**
     * Unlike BackgroundAdapter and FontAdapter, the constructor does not seed selectedPosition
     * from AppState.
     */
    public ColorAdapter2(ArrayList<ColorItem2> items, Context context, AddDiaryViewModel callback) {

        this.items = items;
        this.context = context;
        this.callback = callback;
    }
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        final ColorViewHolder holder = (ColorViewHolder) viewHolder;
        final Context context = this.context;
        final ColorItem2 item = this.items.get(pos);
        String colorName = item.name;


        // A String switch compares with equals, so names are case-sensitive and a null name throws
        // NullPointerException. A name with no case, such as "color_9", leaves the swatch tint
        // untouched by this bind.
        switch (colorName) {
            case "default":
                // This write is not final: the name test after the switch sets the check's
                // visibility for every row.
                holder.checkIcon.setVisibility(View.VISIBLE);

                if (AppState.themeKey.equalsIgnoreCase("5")) {
                    holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099786));
                } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                    holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099787));

                } else {
                    holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100673));
                }
                break;
            case "white":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100677));
                break;
            case "color_1":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099752));

                break;
            case "color_2":

                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099754));

                break;
            case "color_3":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099756));

                break;
            case "color_4":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099758));

                break;

            case "color_5":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099760));

                break;
            case "color_6":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099762));

                break;
            case "color_7":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099764));

                break;
            case "color_8":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099766));

                break;


            case "color_21":

                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100664));

                break;

            case "color_22":

                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100645));

                break;

            case "color_23":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100655));

                break;


            case "color_24":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100648));

                break;

            case "color_25":
                holder.swatch.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100651));

                break;



        }





        (holder.itemView).setOnClickListener(new ClickListener(this, colorName, holder, 0));


        // The selected row gets the same drawable whatever the theme. Other rows get a
        // theme-dependent background, where keys "5" and "6" differ and every other key shares
        // resource 2131100673.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            holder.itemView.setBackgroundResource(2131231590);
        } else if (AppState.themeKey.equalsIgnoreCase("5")) {

            holder.itemView.setBackgroundResource(2131099786);
        } else if (AppState.themeKey.equalsIgnoreCase("6")) {

            holder.itemView.setBackgroundResource(2131099725);
        } else {
            holder.itemView.setBackgroundResource(2131100673);
        }


        // This is the last write to checkIcon, so it decides visibility. Unlike the switch it
        // ignores case, so a name of "Default" would show the check but keep the old tint.
        if(item.name.equalsIgnoreCase("default")){
            holder.checkIcon.setVisibility(View.VISIBLE);

        }
        else{
            holder.checkIcon.setVisibility(View.GONE);

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's root take the parent's layout params.
        View view = inflater.inflate(2131558697, parent, false);
        return new ColorViewHolder(view);
    }

    /**
     * swatch is the tinted RelativeLayout and checkIcon marks the default entry, both found once
     * per inflated row.
     */
    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout swatch;

        public final ImageView checkIcon;

        public ColorViewHolder(View itemView) {

            super(itemView);
            this.swatch =itemView.findViewById(2131363096);
            this.checkIcon = itemView.findViewById(2131362481);

        }
    }
}
