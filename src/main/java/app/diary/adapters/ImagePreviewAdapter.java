/*
 * Shows thumbnails of saved photos from EntryRef entries, loading each path with Glide into a
 * shaped image view. A tap passes this adapter and the entry to DiaryClickListener with type 1.
 */
package app.diary.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import common.EntryRef;
import listeners.DiaryClickListener;

public final class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ImagePreviewViewHolder> {
    public final Activity activity;
    /**
     * The constructor replaces the initializer's empty list with its argument, so the caller's
     * list is the one shown and counted.
     */
    public ArrayList<EntryRef> photos = new ArrayList<>();


    public ImagePreviewAdapter(ArrayList<EntryRef> photos, FragmentActivity activity) {
        this.photos = photos;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ImagePreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagePreviewViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_prev_images, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ImagePreviewViewHolder holder, int position) {
        EntryRef item = photos.get(position);
        // Glide.with(activity) ties the load to the activity's lifecycle, so pending loads stop
        // when it is destroyed. A recycled view gets the new path's image.
        Glide.with(activity).load(item.path).into(holder.photo_iv);

        // The listener is given the entry itself, not a position, so it refers to the photo that
        // was bound even if the list shifts.
        holder.itemView.setOnClickListener(new DiaryClickListener(1, this, item));

    }

    @Override
    public int getItemCount() {
        return photos.size();
    }



    public static final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView photo_iv;


        public ImagePreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            photo_iv = itemView.findViewById(R.id.photo_iv);
        }


    }
}
