// Stand-in for FishBun's album screen (com.sangcomz.fishbun.ui.album.ui.AlbumActivity): FishBun
// (io.github.sangcomz:fishbun) is not served by Maven Central, so a working replacement lives here.
// It lists the device's photos from MediaStore, lets the user pick up to AlbumConfig.maxCount and
// returns RESULT_OK with the picked content Uris in the "intent_path" extra. Views are built in code.
package com.sangcomz.fishbun.ui.album.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import album.AlbumConfig;

/**
 * FishBun's own AlbumActivity lists the device's albums (photo folders), and picking happens on a
 * separate picker screen opened for one album. This stub has no album list: it loads every image
 * from MediaStore into one flat grid, newest first, and the user picks photos right in that grid.
 */
public class AlbumActivity extends AppCompatActivity {

    /** The album's actions; a() delivers the picked photos. */
    public final class Presenter {
        public void a() {
            if (picked.isEmpty()) {
                if (!AlbumConfig.messageNothingSelected.isEmpty()) {
                    Toast.makeText(AlbumActivity.this, AlbumConfig.messageNothingSelected, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", new ArrayList<>(picked)));
            finish();
        }
    }

    private final Presenter presenter = new Presenter();
    private final ArrayList<Uri> images = new ArrayList<>();
    private final ArrayList<Uri> picked = new ArrayList<>();
    private TextView titleView;
    private BaseAdapter adapter;

    public Presenter a0() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> presenter.a());
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        showTitle();
    }

    private void loadImages() {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        } catch (RuntimeException e) {
            // no permission or no media store: an empty album
        }
    }

    private void toggle(Uri uri) {
        if (picked.contains(uri)) {
            picked.remove(uri);
        } else if (picked.size() >= Math.max(AlbumConfig.maxCount, 1)) {
            if (!AlbumConfig.messageFullImage.isEmpty()) {
                Toast.makeText(this, AlbumConfig.messageFullImage, Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            picked.add(uri);
        }
        adapter.notifyDataSetChanged();
        showTitle();
    }

    private void showTitle() {
        titleView.setText(AlbumConfig.titleAlbum + " (" + picked.size() + "/" + Math.max(AlbumConfig.maxCount, 1) + ")");
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private final class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(AlbumActivity.this);
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(110);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(AlbumActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView number = new TextView(AlbumActivity.this);
                number.setTextColor(Color.WHITE);
                number.setGravity(Gravity.CENTER);
                number.setTextSize(22);
                cell.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            Uri uri = images.get(position);
            Glide.with(AlbumActivity.this).load(uri).centerCrop().into((ImageView) cell.getChildAt(0));
            TextView number = (TextView) cell.getChildAt(1);
            int order = picked.indexOf(uri);
            number.setText(order < 0 ? "" : String.valueOf(order + 1));
            number.setBackgroundColor(order < 0 ? Color.TRANSPARENT : 0x88000000);
            return cell;
        }
    }
}
