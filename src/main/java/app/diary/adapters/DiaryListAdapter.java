/*
 * Binds diary entries to rows of a RecyclerView, filling each row with the entry's date parts, a
 * mood icon, an audio indicator, optional title and body text, and up to four image previews.
 * onCreateViewHolder inflates a row and wraps it in DiaryViewHolder, which looks up every child
 * view once. onBindViewHolder then reads one DiaryModelClass and chooses between two layouts: a
 * text layout when the title or body is non-empty, and an image-only layout when both are empty.
 * Within each layout, image URIs take priority over Base64-encoded images, and the number of
 * images picks which preview row or tiles are shown. Because holders are reused across positions,
 * each branch sets the visibility, corners and alpha of the views it touches.
 */
package app.diary.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss;
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists diary entries with their mood, text and picture previews.
 */
public final class DiaryListAdapter extends RecyclerView.Adapter {


    /**
     * Keeps the caller's list by reference, with no copy, and the activity that is later used for
     * inflation and for every Glide request. The raw List is assigned unchecked to a List of
     * DiaryModelClass, so it must hold only DiaryModelClass items or the cast in
     * onBindViewHolder's get call fails.
     */
    public DiaryListAdapter(List list, FragmentActivity activity) {
        this.diaries = list;
        this.activity = activity;
    }

    /**
     * Called by RecyclerView when it needs a new row; the same layout is used for every viewType,
     * so the viewType argument is ignored.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params for the row, while attachToRoot false leaves
        // attaching to RecyclerView, which adds the row itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.adapter_layout, parent, false);
        return new DiaryViewHolder(inflate);
    }

    /**
     * SetTextI18n is suppressed because several setText calls build their text by string
     * concatenation, for example the date fields and the "N+" overflow labels.
     */
    @SuppressLint({"SetTextI18n"})
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DiaryViewHolder instances.
        DiaryViewHolder diaryViewHolder = (DiaryViewHolder) holder;
        // The position comes from RecyclerView and lies within 0 to getItemCount() - 1, so it
        // indexes diaries directly.
        final DiaryModelClass diary = this.diaries.get(position);

        // Every value read here is used without a null check: the mood goes into a String switch,
        // which throws NullPointerException on null, and the title and body are tested with
        // isEmpty, so all three must be non-null.
        String mood2 = diary.emoji;
        String title2 = diary.txtTitle;
        String body2 = diary.txtDescription;
        String date2 = diary.txtDayDate;
        String month = diary.txtMonth;
        String year = diary.txtYear;
        // The three lists are only sized and indexed below, so each must be non-null; an empty
        // list counts as no media of that kind.
        List<SelectUserAudioFileHelpeerClass> audios = diary.audioList;
        List<String> base64Images = diary.canvaceList;
        List<AddImagesUriHeleperClasss> imageUris = diary.imageList;

        // Concatenating with "" turns a null date part into the text "null" rather than throwing.
        diaryViewHolder.dateText.setText("" + date2);
        // Goes by the code: the weekday view shows the year and the time view shows the month.
        diaryViewHolder.weekdayText.setText("" + year);
        diaryViewHolder.timeText.setText("" + month);

        // Both mood views show the drawable of the entry's mood
        switch (mood2) {
            // "default" shows the same smile drawable as "smile"; a mood string that matches no
            // case loads nothing, so both views keep whatever a previous binding of this holder
            // put in them.
            case "default": {
                // Each case fills both mood views, because the branches below show only one of the
                // two: moodImage for entries with no text or no media, moodBackgroundImage for
                // text entries with media.
                Glide.with(this.activity).load(R.drawable.smile).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.smile).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
            case "happy": {
                Glide.with(this.activity).load(R.drawable.happy).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.happy).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
            case "smile": {
                Glide.with(this.activity).load(R.drawable.smile).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.smile).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
            // This case loads into the two views in the opposite order from the others, but each
            // view still receives the same drawable, so the result matches the other cases.
            case "hahaha":
                Glide.with(this.activity).load(R.drawable.hahaha).into(diaryViewHolder.moodBackgroundImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.hahaha).into(diaryViewHolder.moodImage);
                break;
            case "feeling_good": {
                Glide.with(this.activity).load(R.drawable.feeling_good).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.feeling_good).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
            case "sad": {
                Glide.with(this.activity).load(R.drawable.sad).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.sad).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
            case "angry": {
                Glide.with(this.activity).load(R.drawable.angry).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.angry).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
            case "ill": {
                Glide.with(this.activity).load(R.drawable.ill).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.ill).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
            case "yummy": {
                Glide.with(this.activity).load(R.drawable.yummy).into(diaryViewHolder.moodImage);
                Glide.with(this.activity.getApplicationContext()).load(R.drawable.yummy).into(diaryViewHolder.moodBackgroundImage);
                break;
            }
        }

        // Only the audio count matters: any non-empty audio list shows the indicator (VISIBLE is
        // 0), an empty one hides it (GONE is 8).
        if (audios.size() != 0) {
            diaryViewHolder.attachmentIcon.setVisibility(0);
        } else {
            diaryViewHolder.attachmentIcon.setVisibility(8);
        }

        // An entry with both title and body empty uses the image-only layout: the text views and
        // mediaLayout are hidden and the previews go into the emptyGridImage tiles inside
        // emptyLayout.
        if (title2.isEmpty() && body2.isEmpty()) {
            diaryViewHolder.emptyLayout.setVisibility(0);
            diaryViewHolder.mediaLayout.setVisibility(8);
            diaryViewHolder.titleText.setVisibility(8);
            diaryViewHolder.bodyText.setVisibility(8);
            // With no text the standalone mood icon is shown and the background mood image is
            // hidden, the reverse of the text branch.
            diaryViewHolder.moodImage.setVisibility(0);
            diaryViewHolder.moodBackgroundImage.setVisibility(8);
            // URI images take priority: the Base64 list is only looked at when the URI list is
            // empty.
            if (imageUris.size() == 0) {
                if (base64Images.size() != 0) {
                    // The Base64 sizes are tested as 4, 3, 2 and 1 in turn, so the final else only
                    // runs for five or more entries.
                    if (base64Images.size() == 4) {
                        // Flag 0 is Base64.DEFAULT; malformed Base64 makes decode throw
                        // IllegalArgumentException, and bytes that are not a supported image make
                        // decodeByteArray return null instead of a Bitmap.
                        byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                        Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                        byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                        Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                        byte[] thirdImageBytes = Base64.decode(base64Images.get(2), 0);
                        Bitmap thirdBitmap = BitmapFactory.decodeByteArray(thirdImageBytes, 0, thirdImageBytes.length);
                        byte[] fourthImageBytes = Base64.decode(base64Images.get(3), 0);
                        Bitmap fourthBitmap = BitmapFactory.decodeByteArray(fourthImageBytes, 0, fourthImageBytes.length);
                        // Exactly four images leave nothing uncounted, so the overflow label is
                        // hidden and the fourth tile gets full opacity (255) back in case a
                        // previous five-or-more binding dimmed it.
                        diaryViewHolder.moreImagesCountText.setVisibility(8);
                        diaryViewHolder.emptyGridImage4.setImageAlpha(255);
                        diaryViewHolder.emptyGridImage1.setVisibility(0);
                        diaryViewHolder.emptyGridImage2.setVisibility(0);
                        diaryViewHolder.emptyGridImage3.setVisibility(0);
                        // overflowLayout is shown only when there are four or more images and
                        // hidden for three or fewer.
                        diaryViewHolder.overflowLayout.setVisibility(0);
                        Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.emptyGridImage1);
                        Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.emptyGridImage2);
                        Glide.with(this.activity.getApplicationContext()).load(thirdBitmap).into(diaryViewHolder.emptyGridImage3);
                        Glide.with(this.activity.getApplicationContext()).load(fourthBitmap).into(diaryViewHolder.emptyGridImage4);

                    } else if (base64Images.size() == 3) {
                        byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                        Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                        byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                        Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                        byte[] thirdImageBytes = Base64.decode(base64Images.get(2), 0);
                        Bitmap thirdBitmap = BitmapFactory.decodeByteArray(thirdImageBytes, 0, thirdImageBytes.length);
                        diaryViewHolder.moreImagesCountText.setVisibility(8);
                        diaryViewHolder.emptyGridImage1.setVisibility(0);
                        diaryViewHolder.emptyGridImage2.setVisibility(0);
                        diaryViewHolder.emptyGridImage3.setVisibility(0);
                        diaryViewHolder.overflowLayout.setVisibility(8);
                        Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.emptyGridImage1);
                        Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.emptyGridImage2);
                        Glide.with(this.activity.getApplicationContext()).load(thirdBitmap).into(diaryViewHolder.emptyGridImage3);

                    } else if (base64Images.size() == 2) {
                        byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                        Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                        byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                        Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                        diaryViewHolder.moreImagesCountText.setVisibility(8);
                        diaryViewHolder.emptyGridImage1.setVisibility(0);
                        diaryViewHolder.emptyGridImage2.setVisibility(0);
                        diaryViewHolder.emptyGridImage3.setVisibility(8);
                        diaryViewHolder.overflowLayout.setVisibility(8);
                        Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.emptyGridImage1);
                        Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.emptyGridImage2);

                    } else if (base64Images.size() == 1) {
                        byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                        Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                        diaryViewHolder.moreImagesCountText.setVisibility(8);
                        diaryViewHolder.emptyGridImage1.setVisibility(0);
                        diaryViewHolder.emptyGridImage2.setVisibility(8);
                        diaryViewHolder.emptyGridImage3.setVisibility(8);
                        diaryViewHolder.overflowLayout.setVisibility(8);
                        Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.emptyGridImage1);

                    } else {
                        byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                        Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                        byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                        Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                        byte[] thirdImageBytes = Base64.decode(base64Images.get(2), 0);
                        Bitmap thirdBitmap = BitmapFactory.decodeByteArray(thirdImageBytes, 0, thirdImageBytes.length);
                        byte[] fourthImageBytes = Base64.decode(base64Images.get(3), 0);
                        Bitmap fourthBitmap = BitmapFactory.decodeByteArray(fourthImageBytes, 0, fourthImageBytes.length);
                        diaryViewHolder.moreImagesCountText.setVisibility(0);
                        // The label is the number of images not shown plus "+", so seven images
                        // give 7 - 4 = 3 and the label reads "3+".
                        diaryViewHolder.moreImagesCountText.setText(base64Images.size() - 4 + "+");
                        // This branch sets a transparent foreground tint on the fourth tile and
                        // leaves its image alpha unchanged, unlike the URI branch below, which
                        // dims the tile instead.
                        diaryViewHolder.emptyGridImage4.setForegroundTintList(ContextCompat.getColorStateList(this.activity, R.color.transparent));
                        diaryViewHolder.emptyGridImage1.setVisibility(0);
                        diaryViewHolder.emptyGridImage2.setVisibility(0);
                        diaryViewHolder.emptyGridImage3.setVisibility(0);
                        diaryViewHolder.overflowLayout.setVisibility(0);
                        Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.emptyGridImage1);
                        Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.emptyGridImage2);
                        Glide.with(this.activity.getApplicationContext()).load(thirdBitmap).into(diaryViewHolder.emptyGridImage3);
                        Glide.with(this.activity.getApplicationContext()).load(fourthBitmap).into(diaryViewHolder.emptyGridImage4);

                    }
                } else {
                    // No images of either kind: both the media layout and the empty-entry image
                    // layout are hidden, leaving only the mood icon and the date fields.
                    diaryViewHolder.mediaLayout.setVisibility(8);
                    diaryViewHolder.emptyLayout.setVisibility(8);
                }
            } else if (imageUris.size() == 4) {
                diaryViewHolder.moreImagesCountText.setVisibility(8);
                // Restores full opacity on the fourth tile, since a five-or-more binding sets it
                // to 80 and the holder may be reused.
                diaryViewHolder.emptyGridImage4.setImageAlpha(255);
                diaryViewHolder.emptyGridImage1.setVisibility(0);
                diaryViewHolder.emptyGridImage2.setVisibility(0);
                diaryViewHolder.emptyGridImage3.setVisibility(0);
                diaryViewHolder.overflowLayout.setVisibility(0);
                // Glide loads each preview from the path field of the stored URI helper object, so
                // the decoding happens inside Glide rather than in this method.
                Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.emptyGridImage1);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.emptyGridImage2);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(2).path).into(diaryViewHolder.emptyGridImage3);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(3).path).into(diaryViewHolder.emptyGridImage4);

            } else if (imageUris.size() == 3) {
                diaryViewHolder.emptyGridImage1.setVisibility(0);
                diaryViewHolder.emptyGridImage2.setVisibility(0);
                diaryViewHolder.emptyGridImage3.setVisibility(0);
                diaryViewHolder.overflowLayout.setVisibility(8);
                Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.emptyGridImage1);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.emptyGridImage2);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(2).path).into(diaryViewHolder.emptyGridImage3);

            } else if (imageUris.size() == 2) {
                diaryViewHolder.emptyGridImage1.setVisibility(0);
                diaryViewHolder.emptyGridImage2.setVisibility(0);
                diaryViewHolder.emptyGridImage3.setVisibility(8);
                diaryViewHolder.overflowLayout.setVisibility(8);
                Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.emptyGridImage1);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.emptyGridImage2);

            } else if (imageUris.size() == 1) {
                diaryViewHolder.emptyGridImage1.setVisibility(0);
                diaryViewHolder.emptyGridImage2.setVisibility(8);
                diaryViewHolder.emptyGridImage3.setVisibility(8);
                diaryViewHolder.overflowLayout.setVisibility(8);
                // The single URI preview is the only one loaded with centerCrop, which scales the
                // image to fill the tile and crops the overflow.
                RequestBuilder<Drawable> load = Glide.with(this.activity).load(imageUris.get(0).path);
                // The cast is needed because centerCrop returns a generic options type rather than
                // RequestBuilder of Drawable.
                RequestBuilder<Drawable> transformed = (RequestBuilder<Drawable>) load.centerCrop();
                transformed.into(diaryViewHolder.emptyGridImage1);
            } else {
                diaryViewHolder.emptyGridImage1.setVisibility(0);
                diaryViewHolder.emptyGridImage2.setVisibility(0);
                diaryViewHolder.emptyGridImage3.setVisibility(0);
                diaryViewHolder.overflowLayout.setVisibility(0);
                Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.emptyGridImage1);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.emptyGridImage2);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(2).path).into(diaryViewHolder.emptyGridImage3);
                Glide.with(this.activity.getApplicationContext()).load(imageUris.get(3).path).into(diaryViewHolder.emptyGridImage4);
                diaryViewHolder.moreImagesCountText.setText(imageUris.size() - 4 + "+");
                diaryViewHolder.moreImagesCountText.setVisibility(0);
                // Alpha 80 out of 255 dims the fourth tile so the overflow count drawn over it
                // stands out; the exactly-four branch sets it back to 255.
                diaryViewHolder.emptyGridImage4.setImageAlpha(80);
            }
        } else {
            // An entry with a title or body shows both texts and mediaLayout, and uses the
            // background mood image instead of the standalone mood icon.
            diaryViewHolder.emptyLayout.setVisibility(8);
            diaryViewHolder.titleText.setVisibility(0);
            diaryViewHolder.bodyText.setVisibility(0);
            diaryViewHolder.titleText.setText(title2);
            diaryViewHolder.bodyText.setText(body2);
            diaryViewHolder.mediaLayout.setVisibility(0);
            diaryViewHolder.moodBackgroundImage.setVisibility(0);
            diaryViewHolder.moodImage.setVisibility(8);
            // As in the empty-text branch, URI images are preferred and Base64 images are only
            // used when there are no URIs.
            if (imageUris.size() != 0) {
                // The image count selects one of four containers: topRowLayout for four or more,
                // middleRowLayout for three, bottomRowLayout for two and singleImage for one;
                // every branch hides the other three.
                if (imageUris.size() == 4) {
                    diaryViewHolder.topRowLayout.setVisibility(0);
                    diaryViewHolder.middleRowLayout.setVisibility(8);
                    diaryViewHolder.bottomRowLayout.setVisibility(8);
                    diaryViewHolder.singleImage.setVisibility(8);

                    // Each of the four tiles gets exactly one rounded corner of size 20: tile one
                    // top-left, tile two top-right, tile three bottom-left, tile four
                    // bottom-right. All four corners are set explicitly, so values left by an
                    // earlier binding are overwritten.
                    ShapeAppearanceModel.Builder corners1 = diaryViewHolder.gridImage1.getShapeAppearanceModel().toBuilder();
                    corners1.setTopLeftCornerSize(20.0f);
                    corners1.setTopRightCornerSize(0.0f);
                    corners1.setBottomLeftCornerSize(0.0f);
                    corners1.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage1.setShapeAppearanceModel(corners1.build());

                    ShapeAppearanceModel.Builder corners2 = diaryViewHolder.gridImage2.getShapeAppearanceModel().toBuilder();
                    corners2.setTopLeftCornerSize(0.0f);
                    corners2.setTopRightCornerSize(20.0f);
                    corners2.setBottomLeftCornerSize(0.0f);
                    corners2.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage2.setShapeAppearanceModel(corners2.build());

                    ShapeAppearanceModel.Builder corners3 = diaryViewHolder.gridImage3.getShapeAppearanceModel().toBuilder();
                    corners3.setTopLeftCornerSize(0.0f);
                    corners3.setTopRightCornerSize(0.0f);
                    corners3.setBottomLeftCornerSize(20.0f);
                    corners3.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage3.setShapeAppearanceModel(corners3.build());

                    ShapeAppearanceModel.Builder corners4 = diaryViewHolder.gridImage4.getShapeAppearanceModel().toBuilder();
                    corners4.setTopLeftCornerSize(0.0f);
                    corners4.setTopRightCornerSize(0.0f);
                    corners4.setBottomLeftCornerSize(0.0f);
                    corners4.setBottomRightCornerSize(20.0f);
                    diaryViewHolder.gridImage4.setShapeAppearanceModel(corners4.build());
                    // The first request is tied to the activity's lifecycle through
                    // Glide.with(activity), and the rest to the application's lifecycle through
                    // the application context.
                    Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.gridImage1);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.gridImage2);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(2).path).into(diaryViewHolder.gridImage3);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(3).path).into(diaryViewHolder.gridImage4);
                    // Exactly four URIs leave no overflow, so the label is hidden and the fourth
                    // tile's alpha is reset from the 80 that a five-or-more binding may have set.
                    diaryViewHolder.moreUriCountText.setVisibility(8);
                    diaryViewHolder.gridImage4.setImageAlpha(255);


                } else if (imageUris.size() == 3) {
                    diaryViewHolder.topRowLayout.setVisibility(8);
                    diaryViewHolder.middleRowLayout.setVisibility(0);
                    diaryViewHolder.bottomRowLayout.setVisibility(8);
                    diaryViewHolder.singleImage.setVisibility(8);

                    Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.gridImage5);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.gridImage6);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(2).path).into(diaryViewHolder.gridImage7);

                    ShapeAppearanceModel.Builder corners5 = diaryViewHolder.gridImage5.getShapeAppearanceModel().toBuilder();
                    corners5.setTopLeftCornerSize(20.0f);
                    corners5.setTopRightCornerSize(0.0f);
                    corners5.setBottomLeftCornerSize(0.0f);
                    corners5.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage5.setShapeAppearanceModel(corners5.build());

                    ShapeAppearanceModel.Builder corners6 = diaryViewHolder.gridImage6.getShapeAppearanceModel().toBuilder();
                    corners6.setTopLeftCornerSize(0.0f);
                    corners6.setTopRightCornerSize(20.0f);
                    corners6.setBottomLeftCornerSize(0.0f);
                    corners6.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage6.setShapeAppearanceModel(corners6.build());

                    // The seventh tile rounds both bottom corners, while tiles five and six each
                    // round one top corner.
                    ShapeAppearanceModel.Builder corners7 = diaryViewHolder.gridImage7.getShapeAppearanceModel().toBuilder();
                    corners7.setTopLeftCornerSize(0.0f);
                    corners7.setTopRightCornerSize(0.0f);
                    corners7.setBottomLeftCornerSize(20.0f);
                    corners7.setBottomRightCornerSize(20.0f);
                    diaryViewHolder.gridImage7.setShapeAppearanceModel(corners7.build());


                } else if (imageUris.size() == 2) {
                    diaryViewHolder.topRowLayout.setVisibility(8);
                    diaryViewHolder.middleRowLayout.setVisibility(8);
                    diaryViewHolder.singleImage.setVisibility(8);
                    diaryViewHolder.bottomRowLayout.setVisibility(0);

                    Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.gridImage8);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.gridImage9);

                    ShapeAppearanceModel.Builder corners8 = diaryViewHolder.gridImage8.getShapeAppearanceModel().toBuilder();
                    corners8.setTopLeftCornerSize(20.0f);
                    corners8.setTopRightCornerSize(0.0f);
                    corners8.setBottomLeftCornerSize(20.0f);
                    corners8.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage8.setShapeAppearanceModel(corners8.build());

                    ShapeAppearanceModel.Builder corners9 = diaryViewHolder.gridImage9.getShapeAppearanceModel().toBuilder();
                    corners9.setTopLeftCornerSize(0.0f);
                    corners9.setTopRightCornerSize(20.0f);
                    corners9.setBottomLeftCornerSize(0.0f);
                    corners9.setBottomRightCornerSize(20.0f);
                    diaryViewHolder.gridImage9.setShapeAppearanceModel(corners9.build());

                } else if (imageUris.size() != 1) {
                    diaryViewHolder.topRowLayout.setVisibility(0);
                    diaryViewHolder.middleRowLayout.setVisibility(8);
                    diaryViewHolder.bottomRowLayout.setVisibility(8);
                    diaryViewHolder.singleImage.setVisibility(8);

                    ShapeAppearanceModel.Builder corners1 = diaryViewHolder.gridImage1.getShapeAppearanceModel().toBuilder();
                    corners1.setTopLeftCornerSize(20.0f);
                    corners1.setTopRightCornerSize(0.0f);
                    corners1.setBottomLeftCornerSize(0.0f);
                    corners1.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage1.setShapeAppearanceModel(corners1.build());

                    ShapeAppearanceModel.Builder corners2 = diaryViewHolder.gridImage2.getShapeAppearanceModel().toBuilder();
                    corners2.setTopLeftCornerSize(0.0f);
                    corners2.setTopRightCornerSize(20.0f);
                    corners2.setBottomLeftCornerSize(0.0f);
                    corners2.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage2.setShapeAppearanceModel(corners2.build());

                    ShapeAppearanceModel.Builder corners3 = diaryViewHolder.gridImage3.getShapeAppearanceModel().toBuilder();
                    corners3.setTopLeftCornerSize(0.0f);
                    corners3.setTopRightCornerSize(0.0f);
                    corners3.setBottomLeftCornerSize(20.0f);
                    corners3.setBottomRightCornerSize(0.0f);
                    diaryViewHolder.gridImage3.setShapeAppearanceModel(corners3.build());

                    ShapeAppearanceModel.Builder corners4 = diaryViewHolder.gridImage4.getShapeAppearanceModel().toBuilder();
                    corners4.setTopLeftCornerSize(0.0f);
                    corners4.setTopRightCornerSize(0.0f);
                    corners4.setBottomLeftCornerSize(0.0f);
                    corners4.setBottomRightCornerSize(20.0f);
                    diaryViewHolder.gridImage4.setShapeAppearanceModel(corners4.build());

                    Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.gridImage1);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(1).path).into(diaryViewHolder.gridImage2);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(2).path).into(diaryViewHolder.gridImage3);
                    Glide.with(this.activity.getApplicationContext()).load(imageUris.get(3).path).into(diaryViewHolder.gridImage4);

                    // The label is built as the hidden count followed by '+', so nine URIs give 9
                    // - 4 = 5 and the label reads "5+".
                    diaryViewHolder.moreUriCountText.setVisibility(0);
                    TextView textView3 = diaryViewHolder.moreUriCountText;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(imageUris.size() - 4);
                    sb2.append('+');
                    textView3.setText(sb2.toString());
                    // Dims the fourth tile under the overflow label; the exactly-four branch
                    // restores 255.
                    diaryViewHolder.gridImage4.setImageAlpha(80);
                } else {
                    diaryViewHolder.topRowLayout.setVisibility(8);
                    diaryViewHolder.middleRowLayout.setVisibility(8);
                    diaryViewHolder.bottomRowLayout.setVisibility(8);
                    diaryViewHolder.singleImage.setVisibility(0);

                    ShapeAppearanceModel.Builder singleCorners = diaryViewHolder.singleImage.getShapeAppearanceModel().toBuilder();
                    singleCorners.setTopLeftCornerSize(20.0f);
                    singleCorners.setTopRightCornerSize(20.0f);
                    singleCorners.setBottomLeftCornerSize(20.0f);
                    singleCorners.setBottomRightCornerSize(20.0f);
                    diaryViewHolder.singleImage.setShapeAppearanceModel(singleCorners.build());

                    Glide.with(this.activity).load(imageUris.get(0).path).into(diaryViewHolder.singleImage);
                }

            } else if (base64Images.size() == 0) {
                diaryViewHolder.mediaLayout.setVisibility(8);
                diaryViewHolder.emptyLayout.setVisibility(8);
                diaryViewHolder.moodImage.setVisibility(0);
                diaryViewHolder.moodBackgroundImage.setVisibility(8);
            } else if (base64Images.size() == 4) {
                diaryViewHolder.middleRowLayout.setVisibility(8);
                diaryViewHolder.bottomRowLayout.setVisibility(8);
                diaryViewHolder.singleImage.setVisibility(8);
                diaryViewHolder.topRowLayout.setVisibility(0);
                // Each string is decoded with Base64.DEFAULT and then to a Bitmap; a null Bitmap
                // from undecodable bytes is passed to Glide as-is.
                byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                byte[] thirdImageBytes = Base64.decode(base64Images.get(2), 0);
                Bitmap thirdBitmap = BitmapFactory.decodeByteArray(thirdImageBytes, 0, thirdImageBytes.length);
                byte[] fourthImageBytes = Base64.decode(base64Images.get(3), 0);
                Bitmap fourthBitmap = BitmapFactory.decodeByteArray(fourthImageBytes, 0, fourthImageBytes.length);
                ShapeAppearanceModel.Builder corners1 = diaryViewHolder.gridImage1.getShapeAppearanceModel().toBuilder();
                corners1.setTopLeftCornerSize(20.0f);
                corners1.setTopRightCornerSize(0.0f);
                corners1.setBottomLeftCornerSize(0.0f);
                corners1.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage1.setShapeAppearanceModel(corners1.build());

                ShapeAppearanceModel.Builder corners2 = diaryViewHolder.gridImage2.getShapeAppearanceModel().toBuilder();
                corners2.setTopLeftCornerSize(0.0f);
                corners2.setTopRightCornerSize(20.0f);
                corners2.setBottomLeftCornerSize(0.0f);
                corners2.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage2.setShapeAppearanceModel(corners2.build());

                ShapeAppearanceModel.Builder corners3 = diaryViewHolder.gridImage3.getShapeAppearanceModel().toBuilder();
                corners3.setTopLeftCornerSize(0.0f);
                corners3.setTopRightCornerSize(0.0f);
                corners3.setBottomLeftCornerSize(20.0f);
                corners3.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage3.setShapeAppearanceModel(corners3.build());

                ShapeAppearanceModel.Builder corners4 = diaryViewHolder.gridImage4.getShapeAppearanceModel().toBuilder();
                corners4.setTopLeftCornerSize(0.0f);
                corners4.setTopRightCornerSize(0.0f);
                corners4.setBottomLeftCornerSize(0.0f);
                corners4.setBottomRightCornerSize(20.0f);
                diaryViewHolder.gridImage4.setShapeAppearanceModel(corners4.build());
                Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.gridImage1);
                Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.gridImage2);
                Glide.with(this.activity.getApplicationContext()).load(thirdBitmap).into(diaryViewHolder.gridImage3);
                Glide.with(this.activity.getApplicationContext()).load(fourthBitmap).into(diaryViewHolder.gridImage4);
                // Exactly four images: the label is hidden and the fourth tile returns to full
                // opacity.
                diaryViewHolder.moreUriCountText.setVisibility(8);
                diaryViewHolder.gridImage4.setImageAlpha(255);

            } else if (base64Images.size() == 3) {
                diaryViewHolder.bottomRowLayout.setVisibility(8);
                diaryViewHolder.singleImage.setVisibility(8);
                diaryViewHolder.topRowLayout.setVisibility(8);
                diaryViewHolder.middleRowLayout.setVisibility(0);
                ShapeAppearanceModel.Builder corners5 = diaryViewHolder.gridImage5.getShapeAppearanceModel().toBuilder();
                corners5.setTopLeftCornerSize(20.0f);
                corners5.setTopRightCornerSize(0.0f);
                corners5.setBottomLeftCornerSize(0.0f);
                corners5.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage5.setShapeAppearanceModel(corners5.build());

                ShapeAppearanceModel.Builder corners6 = diaryViewHolder.gridImage6.getShapeAppearanceModel().toBuilder();
                corners6.setTopLeftCornerSize(0.0f);
                corners6.setTopRightCornerSize(20.0f);
                corners6.setBottomLeftCornerSize(0.0f);
                corners6.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage6.setShapeAppearanceModel(corners6.build());

                ShapeAppearanceModel.Builder corners7 = diaryViewHolder.gridImage7.getShapeAppearanceModel().toBuilder();
                corners7.setTopLeftCornerSize(0.0f);
                corners7.setTopRightCornerSize(0.0f);
                corners7.setBottomLeftCornerSize(20.0f);
                corners7.setBottomRightCornerSize(20.0f);
                diaryViewHolder.gridImage7.setShapeAppearanceModel(corners7.build());

                byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                byte[] thirdImageBytes = Base64.decode(base64Images.get(2), 0);
                Bitmap thirdBitmap = BitmapFactory.decodeByteArray(thirdImageBytes, 0, thirdImageBytes.length);
                Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.gridImage5);
                Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.gridImage6);
                Glide.with(this.activity.getApplicationContext()).load(thirdBitmap).into(diaryViewHolder.gridImage7);

            } else if (base64Images.size() == 2) {
                diaryViewHolder.singleImage.setVisibility(8);
                diaryViewHolder.topRowLayout.setVisibility(8);
                diaryViewHolder.middleRowLayout.setVisibility(8);
                diaryViewHolder.bottomRowLayout.setVisibility(0);
                ShapeAppearanceModel.Builder corners8 = diaryViewHolder.gridImage8.getShapeAppearanceModel().toBuilder();
                corners8.setTopLeftCornerSize(20.0f);
                corners8.setTopRightCornerSize(0.0f);
                corners8.setBottomLeftCornerSize(20.0f);
                corners8.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage8.setShapeAppearanceModel(corners8.build());

                ShapeAppearanceModel.Builder corners9 = diaryViewHolder.gridImage9.getShapeAppearanceModel().toBuilder();
                corners9.setTopLeftCornerSize(0.0f);
                corners9.setTopRightCornerSize(20.0f);
                corners9.setBottomLeftCornerSize(0.0f);
                corners9.setBottomRightCornerSize(20.0f);
                diaryViewHolder.gridImage9.setShapeAppearanceModel(corners9.build());
                byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.gridImage8);
                Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.gridImage9);

            } else if (base64Images.size() == 1) {
                diaryViewHolder.topRowLayout.setVisibility(8);
                diaryViewHolder.middleRowLayout.setVisibility(8);
                diaryViewHolder.bottomRowLayout.setVisibility(8);
                diaryViewHolder.singleImage.setVisibility(0);
                ShapeAppearanceModel.Builder singleCorners = diaryViewHolder.singleImage.getShapeAppearanceModel().toBuilder();
                singleCorners.setTopLeftCornerSize(20.0f);
                singleCorners.setTopRightCornerSize(20.0f);
                singleCorners.setBottomLeftCornerSize(20.0f);
                singleCorners.setBottomRightCornerSize(20.0f);
                diaryViewHolder.singleImage.setShapeAppearanceModel(singleCorners.build());
                byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.singleImage);
            } else {
                diaryViewHolder.middleRowLayout.setVisibility(8);
                diaryViewHolder.bottomRowLayout.setVisibility(8);
                diaryViewHolder.singleImage.setVisibility(8);
                diaryViewHolder.topRowLayout.setVisibility(0);
                ShapeAppearanceModel.Builder corners1 = diaryViewHolder.gridImage1.getShapeAppearanceModel().toBuilder();
                corners1.setTopLeftCornerSize(20.0f);
                corners1.setTopRightCornerSize(0.0f);
                corners1.setBottomLeftCornerSize(0.0f);
                corners1.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage1.setShapeAppearanceModel(corners1.build());

                ShapeAppearanceModel.Builder corners2 = diaryViewHolder.gridImage2.getShapeAppearanceModel().toBuilder();
                corners2.setTopLeftCornerSize(0.0f);
                corners2.setTopRightCornerSize(20.0f);
                corners2.setBottomLeftCornerSize(0.0f);
                corners2.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage2.setShapeAppearanceModel(corners2.build());

                ShapeAppearanceModel.Builder corners3 = diaryViewHolder.gridImage3.getShapeAppearanceModel().toBuilder();
                corners3.setTopLeftCornerSize(0.0f);
                corners3.setTopRightCornerSize(0.0f);
                corners3.setBottomLeftCornerSize(20.0f);
                corners3.setBottomRightCornerSize(0.0f);
                diaryViewHolder.gridImage3.setShapeAppearanceModel(corners3.build());

                ShapeAppearanceModel.Builder corners4 = diaryViewHolder.gridImage4.getShapeAppearanceModel().toBuilder();
                corners4.setTopLeftCornerSize(0.0f);
                corners4.setTopRightCornerSize(0.0f);
                corners4.setBottomLeftCornerSize(0.0f);
                corners4.setBottomRightCornerSize(20.0f);
                diaryViewHolder.gridImage4.setShapeAppearanceModel(corners4.build());

                byte[] firstImageBytes = Base64.decode(base64Images.get(0), 0);
                Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstImageBytes, 0, firstImageBytes.length);
                byte[] secondImageBytes = Base64.decode(base64Images.get(1), 0);
                Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondImageBytes, 0, secondImageBytes.length);
                byte[] thirdImageBytes = Base64.decode(base64Images.get(2), 0);
                Bitmap thirdBitmap = BitmapFactory.decodeByteArray(thirdImageBytes, 0, thirdImageBytes.length);
                byte[] fourthImageBytes = Base64.decode(base64Images.get(3), 0);
                Bitmap fourthBitmap = BitmapFactory.decodeByteArray(fourthImageBytes, 0, fourthImageBytes.length);
                Glide.with(this.activity).load(firstBitmap).into(diaryViewHolder.gridImage1);
                Glide.with(this.activity.getApplicationContext()).load(secondBitmap).into(diaryViewHolder.gridImage2);
                Glide.with(this.activity.getApplicationContext()).load(thirdBitmap).into(diaryViewHolder.gridImage3);
                Glide.with(this.activity.getApplicationContext()).load(fourthBitmap).into(diaryViewHolder.gridImage4);
                diaryViewHolder.moreUriCountText.setVisibility(0);
                // The label shows how many images are not shown, so five images give "1+".
                diaryViewHolder.moreUriCountText.setText((base64Images.size() - 4) + "+");
                // This branch sets a transparent foreground on the fourth tile and does not change
                // its alpha, unlike the five-or-more URI branch, which sets it to 80.
                diaryViewHolder.gridImage4.setForeground(ContextCompat.getDrawable(this.activity, R.color.transparent));
            }


        }
        // A new listener is attached on every bind, carrying the constant 1, this adapter and the
        // entry bound at this position, so a reused row never keeps the previous entry's listener.
        diaryViewHolder.itemView.setOnClickListener(new ItemClickListener(1, this, diary));

    }

    /**
     * The entries shown by the adapter, read by getItemCount and onBindViewHolder; the constructor
     * replaces the initial empty list with the caller's list.
     */
    public List<DiaryModelClass> diaries = new ArrayList();
    /**
     * Used as the context for inflating rows, for the first Glide request of each group, for its
     * application context, and for resolving the transparent color resource.
     */
    public final Activity activity;

    /**
     * The row count always equals the current size of diaries, so the list must not be null.
     */
    @Override public final int getItemCount() {
        return diaries.size();
    }

    /**
     * Holds the views of one row, found once in the constructor so that each bind only sets their
     * state.
     */
    public static final class DiaryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container for the image-only layout, whose previews go in emptyGridImage1 to
         * emptyGridImage4.
         */
        public final LinearLayout emptyLayout;
        /**
         * Container for the previews shown next to text; it holds the three row layouts and
         * singleImage.
         */
        public final RelativeLayout mediaLayout;
        public final RelativeLayout topRowLayout;
        public final RelativeLayout middleRowLayout;
        public final RelativeLayout bottomRowLayout;
        public final ImageView moodImage;
        public final ImageView moodBackgroundImage;
        public final ShapeableImageView singleImage;
        /**
         * Tiles one to four belong to topRowLayout and show four or more images.
         */
        public final ShapeableImageView gridImage1;
        public final ShapeableImageView gridImage2;
        public final ShapeableImageView gridImage3;
        public final ShapeableImageView gridImage4;
        /**
         * Tiles five to seven belong to middleRowLayout and show exactly three images.
         */
        public final ShapeableImageView gridImage5;
        public final ShapeableImageView gridImage6;
        public final ShapeableImageView gridImage7;
        /**
         * Tiles eight and nine belong to bottomRowLayout and show exactly two images.
         */
        public final ShapeableImageView gridImage8;
        public final ShapeableImageView gridImage9;
        public final TextView dateText;
        public final TextView timeText;
        public final TextView weekdayText;
        public final TextView titleText;
        public final TextView bodyText;
        /**
         * Overflow label for the text layout, drawn with the "N+" count of images beyond four.
         */
        public final TextView moreUriCountText;
        /**
         * Overflow label for the image-only layout, paired with emptyGridImage4.
         */
        public final TextView moreImagesCountText;
        public final ImageView attachmentIcon;
        public final RelativeLayout overflowLayout;

        /**
         * Each findViewById is resolved against the inflated row; an id missing from the layout
         * would leave that field null and fail at its first use in onBindViewHolder.
         */
        public DiaryViewHolder(View view) {
            super(view);
            this.dateText = view.findViewById(R.id.date_text);
            this.timeText = view.findViewById(R.id.time_text);
            this.weekdayText = view.findViewById(R.id.weekday_text);
            this.titleText = view.findViewById(R.id.title_text);
            this.bodyText = view.findViewById(R.id.body_text);
            this.moreUriCountText = view.findViewById(R.id.more_grid_image_count);
            this.moreImagesCountText = view.findViewById(R.id.more_empty_grid_image_count);
            this.emptyLayout = view.findViewById(R.id.empty_layout);
            this.mediaLayout = view.findViewById(R.id.media_layout);
            this.topRowLayout = view.findViewById(R.id.top_row_layout);
            this.middleRowLayout = view.findViewById(R.id.middle_row_layout);
            this.bottomRowLayout = view.findViewById(R.id.bottom_row_layout);
            this.moodImage = view.findViewById(R.id.mood_image);
            this.moodBackgroundImage = view.findViewById(R.id.mood_background_image);
            this.singleImage = view.findViewById(R.id.single_image);
            this.gridImage1 = view.findViewById(R.id.grid_image1);
            this.gridImage2 = view.findViewById(R.id.grid_image2);
            this.gridImage3 = view.findViewById(R.id.grid_image3);
            this.gridImage4 = view.findViewById(R.id.grid_image4);
            this.gridImage5 = view.findViewById(R.id.grid_image5);
            this.gridImage6 = view.findViewById(R.id.grid_image6);
            this.gridImage7 = view.findViewById(R.id.grid_image7);
            this.gridImage8 = view.findViewById(R.id.grid_image8);
            this.gridImage9 = view.findViewById(R.id.grid_image9);
            this.emptyGridImage1 = view.findViewById(R.id.empty_grid_image1);
            this.emptyGridImage2 = view.findViewById(R.id.empty_grid_image2);
            this.emptyGridImage3 = view.findViewById(R.id.empty_grid_image3);
            this.emptyGridImage4 = view.findViewById(R.id.empty_grid_image4);
            this.overflowLayout = view.findViewById(R.id.overflow_layout);
            this.attachmentIcon = view.findViewById(R.id.attachment_icon);
        }

        /**
         * The four preview tiles used only by the image-only layout, filled from URIs or Base64
         * images in the same order as gridImage1 to gridImage4.
         */
        public final ShapeableImageView emptyGridImage1;
        public final ShapeableImageView emptyGridImage2;
        public final ShapeableImageView emptyGridImage3;
        public final ShapeableImageView emptyGridImage4;
    }

}
