/*
 * Shows a strip of tool icons built from ImageIconItem entries. Each bind sets the icon resource
 * and attaches an ImageClickListener that holds the bind-time position. On a tap, that listener
 * posts the item's toolKey to the view model's actionEvent. A badge is shown on one row only.
 */
package app.diary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;

import common.ImageIconItem;
import viewmodel.AddDiaryViewModel;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final Context context;
    public final AddDiaryViewModel listener;
    public final ArrayList<ImageIconItem> items;

    public ImageAdapter(ArrayList<ImageIconItem> items, Context context, AddDiaryViewModel listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageIconItem item = items.get(position);
        holder.iv.setImageResource(item.iconRes);
        // The position is fixed at bind time, so the list must not change without a rebind, or a
        // tap would read whatever item now sits at that index.
        holder.itemView.setOnClickListener(new ImageClickListener(this, position));

        int currentPos = holder.getAdapterPosition();

        // Only the row at adapter position 3 shows the badge. The else branch hides the badge
        // again on recycled views.
        if (currentPos == 3) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iv;
        public final ImageView badge;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            badge = itemView.findViewById(R.id.badge);
        }
    }
}
