/*
 * Binds FontItem entries into text rows. The item's name selects a font resource and a label
 * string through a switch, so each row previews its own font. Poppins, Helvetica Neu and Cera Pro
 * show a lock icon when c_2.b() returns false. The row at selectedPosition gets its own background
 * drawable and text colour, while unselected rows take their text colour from AppState.themeKey.
 * Each bind attaches an AdapterClickListener carrying the font name, the holder and the value 1.
 */
package app.diary.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;

import common.AppState;
import data.FontItem;
import viewmodel.AddDiaryViewModel;

public final class FontAdapter extends RecyclerView.Adapter {

    /**
     * Used to read preferences, load fonts, resolve colours and drawables, and inflate rows.
     */
    public final Context context;
    public final ArrayList<FontItem> items;
    public final AddDiaryViewModel callback;

    /**
     * Adapter position of the highlighted row, compared with holder.getAdapterPosition() on every
     * bind.
     */
    public int selectedPosition;
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public FontAdapter(ArrayList<FontItem> items, Context context, AddDiaryViewModel callback) {

        // Starts from AppState.fontCode, so the stored choice is highlighted when the
        // list first binds.
        this.selectedPosition = AppState.fontCode;
        this.items = items;
        this.context = context;
        this.callback = callback;


    }
    @Override
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        final FontViewHolder holder = (FontViewHolder) viewHolder;
        final Context context = this.context;
        // Preferences are read again on every bind, in mode 0 (MODE_PRIVATE); "locale" reads as
        // false when the key is absent.
        SharedPreferences preferences = context.getSharedPreferences("SharedPref", 0);

        boolean localRtl =  preferences.getBoolean("locale", false);
        // Mirrors the lock icon horizontally only when the stored flag is true.
        if(localRtl)
            (holder.lockIcon).setScaleX(-1);

        // Logs the stored font code beside the current selection under the tag "@@font" on each
        // bind.
        Log.i("@@font","onbinderview   "+AppState.fontCode+" c "+this.selectedPosition);


        String fontName;
        // The switch matches names case-sensitively and throws NullPointerException if the name is
        // null. A name with no case leaves the label's typeface, text and lock as the recycled
        // holder had them.
        fontName = items.get(pos).name;

        switch (fontName) {


            case "MV Boli":
                // Each case pairs one font resource with one string resource, so the label text is
                // drawn in the typeface of its own row.
                Typeface typeface = ResourcesCompat.getFont(context, 2131296278);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952276);
                holder.lockIcon.setVisibility(View.GONE);
                break;

            case "Galada":
                typeface = ResourcesCompat.getFont(context, 2131296262);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952271);
                holder.lockIcon.setVisibility(View.GONE);

                break;

            case "Georgia":
                typeface = ResourcesCompat.getFont(context, 2131296263);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952272);
                holder.lockIcon.setVisibility(View.GONE);

                break;

            case "Poppins":
                typeface = ResourcesCompat.getFont(context, 2131296281);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952277);

                // In this case the lock is made visible only when c_2.b() returns false.
                if (!com.zipoapps.premiumhelper.c_2.b()) {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                }


                break;

            case "Helvetica Neu":
                typeface = ResourcesCompat.getFont(context, 2131296266);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131951625);
                if (!com.zipoapps.premiumhelper.c_2.b()) {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                }
                break;

            case "Spring":
                typeface = ResourcesCompat.getFont(context, 2131296260);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131951631);
                holder.lockIcon.setVisibility(View.GONE);
                break;

            case "Magiera":
                typeface = ResourcesCompat.getFont(context, 2131296268);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131951626);
                holder.lockIcon.setVisibility(View.GONE);
                break;

            case "Grenze":
                typeface = ResourcesCompat.getFont(context, 2131296265);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952273);
                holder.lockIcon.setVisibility(View.GONE);
                break;

            case "B612":
                typeface = ResourcesCompat.getFont(context, 2131296256);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952267);
                holder.lockIcon.setVisibility(View.GONE);
                break;

            case "Cera Pro":
                typeface = ResourcesCompat.getFont(context, 2131296257);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952268);
                if (!com.zipoapps.premiumhelper.c_2.b()) {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                }
                break;

            case "Exo 2":
                typeface = ResourcesCompat.getFont(context, 2131296259);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952269);
                holder.lockIcon.setVisibility(View.GONE);

                break;

            case "Stencil":
                typeface = ResourcesCompat.getFont(context, 2131296286);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952278);
                holder.lockIcon.setVisibility(View.GONE);

                break;

            case "Kite One":
                typeface = ResourcesCompat.getFont(context, 2131296267);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952275);
                holder.lockIcon.setVisibility(View.GONE);

                break;


            case "Fresca":
                typeface = ResourcesCompat.getFont(context, 2131296261);
                holder.label.setTypeface(typeface);
                holder.label.setText(2131952270);
                holder.lockIcon.setVisibility(View.GONE);

                break;



        }


        // A new listener is created per bind with the trailing argument 1, capturing the font name
        // shown on this row and its holder.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, fontName, holder, 1));
        // During a normal bind, getAdapterPosition() equals pos. It is -1 (NO_POSITION) for a
        // holder no longer bound, which matches only if selectedPosition is also -1.
        int selected = this.selectedPosition;
        TextView label = holder.label;
        int textColor;

        if (selected != holder.getAdapterPosition()) {
            // Unselected rows all get drawable 2131231141; only the text colour depends on the
            // theme. Keys "2" to "6" each map to their own colour, while "1" and any other key
            // share 2131100643. For example, key "4" gives 2131100655.
            if (!AppState.themeKey.equalsIgnoreCase("1")) {
                if (AppState.themeKey.equalsIgnoreCase("2")) {
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231141));

                    textColor = ContextCompat.getColor(context, 2131100664);
                } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231141));

                    textColor = ContextCompat.getColor(context, 2131100645);
                } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231141));

                    textColor = ContextCompat.getColor(context, 2131100655);
                } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231141));

                    textColor = ContextCompat.getColor(context, 2131100648);
                } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231141));

                    textColor = ContextCompat.getColor(context, 2131100651);
                } else {
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231141));

                    textColor = ContextCompat.getColor(context, 2131100643);
                }
            } else {
                holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231141));

                textColor = ContextCompat.getColor(context, 2131100643);
            }

            // Both branches write the text colour and background, so a recycled row never keeps
            // the selected styling.
            label.setTextColor(textColor);
        } else {
            // The selected row uses drawable 2131231140 and colour 2131100673 regardless of theme.
            holder.itemView.setBackground(ContextCompat.getDrawable(context, 2131231140));

            textColor = ContextCompat.getColor(context, 2131100673);

            label.setTextColor(textColor);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        // Rows are inflated against parent without attaching, since RecyclerView adds each row
        // itself.
        View view = inflater.inflate(2131558698, parent, false);
        return new FontViewHolder(view);
    }

    /**
     * label shows the font preview and lockIcon marks locked fonts; both are found once per
     * inflated row.
     */
    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final ImageView lockIcon;



        public FontViewHolder(View itemView) {
            super(itemView);

            View view = itemView;
            this.label = view.findViewById(2131363119);
            this.lockIcon = view.findViewById(2131362429);


        }
    }
}
