/*
 * Shows one saved diary entry in read-only form and offers back, delete and edit actions from its
 * header. onCreate picks a theme from AppState.themeKey, binds the layout by hand and reads
 * preferences. It then runs loadDiary, which fills the entry fields and lists and calls
 * applyDiaryToViews, which in turn calls addDetailViews; each step reads fields the step before it
 * set, so they must run in that order. The decoded bitmaps and the running image, audio and canvas
 * counters are shared between these steps and the full-screen image dialog. Static AppState fields
 * carry state across screens, and onResume uses them with the resumed flag to decide whether to
 * launch DrawPatternPinActivity.
 */
package com.cc.diary.diarywithlock.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import compat.ColorCompat;
import com.bumptech.glide.Glide;
import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss;
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.cc.diary.diarywithlock.room_database.DiaryViewModel;
import com.zipoapps.ads.PhShimmerBannerAdView;
import common.AppState;
import common.BitmapItem;
import databinding.ActivityViewBinding;
import app.image.FontLoader;
import utils.AnalyticsHelper;
import utils.AppPreferences;
import app.diary.adapters.DialogClickListener;
import listeners.DiaryClickListener;
import support.PinResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/**
 * The activity is itself the click listener for its three header buttons and tells them apart by
 * view id in onClick.
 */
public class ViewDiaryActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Built by hand in onCreate and stays null if a required view is missing, because onCreate
     * throws before assigning it; every method that touches header views assumes onCreate got past
     * that point.
     */
    public ActivityViewBinding binding;
    public AppPreferences prefs;
    /**
     * Base64 strings for drawings, read by addDetailViews at index canvasCount - 1; loadDiary
     * replaces this list with the entry's own canvaceList.
     */
    public ArrayList<String> canvasData = new ArrayList<>();
    /**
     * Captions are indexed by detail position, not by media index: the row built for
     * details.get(i) shows captions.get(i), so this list needs at least as many elements as
     * details.
     */
    public ArrayList<String> captions = new ArrayList<>();
    /**
     * Ordered row descriptors. Each title names the row kind ("audio", "images" or "canvace",
     * compared ignoring case) and each description holds that row's item count as a decimal
     * string, which addDetailViews parses with Integer.parseInt.
     */
    public ArrayList<ViewsDetailHelperClass> details = new ArrayList<>();
    /**
     * Image records whose path field is a file path; applyDiaryToViews decodes them in list order
     * into bitmaps, so positions in the two lists match.
     */
    public ArrayList<AddImagesUriHeleperClasss> images = new ArrayList<>();
    /**
     * Audio records read by addDetailViews at index audioCount - 1 for the shown fileName and the
     * filePath handed to the player.
     */
    public ArrayList<SelectUserAudioFileHelpeerClass> audios = new ArrayList<>();
    /**
     * Running totals, zeroed in onCreate and advanced by addDetailViews by each row's count; after
     * adding, counter minus one is the index of the last item of the current row. Example: rows
     * images 2, audio 1, images 3 give imageCount 2 (bitmaps 0 and 1), audioCount 1 (audios 0),
     * then imageCount 5 (bitmaps 2, 3 and 4).
     */
    public int imageCount, audioCount, canvasCount;
    /**
     * Parallel to images: entry k holds the decoded bitmap of images.get(k), or a 1x1 placeholder,
     * so the Integer tag on an image view can index it directly.
     */
    public ArrayList<BitmapItem> bitmaps = new ArrayList<>();
    /**
     * Copied from diary in loadDiary; most of them drive a string switch in applyDiaryToViews. A
     * value matching no case leaves that aspect as the layout or theme set it, while a null value
     * makes the switch throw a NullPointerException.
     */
    public String entryTitle, entryText, dayDate,
            dayOfWeek, month, year, textColorName, fontName, alignment, headingSize,
            backgroundCode, mood;
    /**
     * Scoped to this activity through ViewModelProvider and obtained in onCreate.
     */
    public DiaryViewModel diaryViewModel;
    /**
     * The entry being shown; loadDiary takes it from AppState.allDiaries or
     * AppState.currentDiaryStore, and the edit action hands it back through
     * AppState.currentDiaryStore.
     */
    public DiaryModelClass diary;
    /**
     * Style values chosen in applyDiaryToViews and reused by addDetailViews so row captions match
     * the header. gravity stays START and textSize stays 18 when the stored alignment or heading
     * size matches no case.
     */
    public int gravity = Gravity.START;
    public int textSize = 18;
    /**
     * Read from the "locale" preference in onCreate; when true, the back icon and the image
     * dialog's controls are mirrored with setScaleX(-1).
     */
    public boolean isRtl = false;
    /**
     * Stays 0, which as an ARGB int is fully transparent, until a color case in applyDiaryToViews
     * assigns it; detail captions use whatever value it holds.
     */
    public int textColor;
    /**
     * Stays null when the font name matches no case; TextView.setTypeface accepts null and falls
     * back to the default typeface, so detail captions still render.
     */
    public Typeface typeface;
    /**
     * Read from the "height" preference with default 0 and compared with 1430 to choose between
     * two variants of a background; 0 picks the smaller-screen variant.
     */
    public int screenHeight;
    /**
     * resumed being true is what stops onResume from launching the lock screen. onCreate sets it
     * so the first resume does not ask, and onPause clears it so a later return does ask.
     */
    public boolean resumed = false, lockEnabled = false;
    public long lastClickTime = 0;
    /**
     * Registered in onCreate, which must happen before the activity is started; onResume launches
     * DrawPatternPinActivity through it, and the result goes to a PinResultCallback created with
     * this activity and 4.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Opens a cancelable dialog showing one decoded image with close, share and save controls. v
     * must carry an Integer tag indexing context.bitmaps, as addDetailViews sets on each image
     * view; a null tag fails on unboxing and an out-of-range index throws. The share and save
     * listeners receive the same Bitmap object that Glide displays, not a copy made here.
     */
    public static void showImageDialog(ViewDiaryActivity context, View v) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(2131558686, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, 2132017546);
        dialogBuilder.setView(promptsView);
        dialogBuilder.setCancelable(true);
        ImageView imageView = promptsView.findViewById(2131362456);
        LinearLayout hide = promptsView.findViewById(2131362457);
        LinearLayout dilog_close_btn = promptsView.findViewById(2131362412);
        LinearLayout save_layout = promptsView.findViewById(2131362922);
        LinearLayout share_layout = promptsView.findViewById(2131362859);
        // The hide row is removed and the share and save rows are forced visible, whatever the
        // inflated layout declares.
        hide.setVisibility(View.GONE);
        share_layout.setVisibility(View.VISIBLE);
        save_layout.setVisibility(View.VISIBLE);
        // In right-to-left mode the three controls are mirrored horizontally so their icons face
        // the other way.
        if (context.isRtl) {
            dilog_close_btn.setScaleX(-1);
            share_layout.setScaleX(-1);
            save_layout.setScaleX(-1);
        }
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
        // The tag set in addDetailViews is the absolute position in bitmaps, so the dialog needs
        // no other reference to the row it came from.
        Bitmap bitmap = context.bitmaps.get((Integer) v.getTag()).bitmap;
        // Close cancels the dialog; setCancelable(true) above also lets the back key and an
        // outside touch dismiss it.
        dilog_close_btn.setOnClickListener(view -> alertDialog.cancel());
        // Share and save get their own listener objects, with action codes 3 and 4, each holding
        // the bitmap looked up above.
        share_layout.setOnClickListener(new DialogClickListener(3, context, bitmap));
        save_layout.setOnClickListener(new DiaryClickListener(4, context, bitmap));
        Glide.with(context).load(bitmap).into(imageView);
        alertDialog.show();
    }

    /**
     * Handles the three header buttons registered in onCreate by view id; clicks from any other
     * view fall through every branch and do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iV_back) {
            // Same three steps as the back-press callback registered in onCreate, so the back icon
            // and system back leave AppState the same way before finishing.
            AnalyticsHelper.onExit(ViewDiaryActivity.this);
            AppState.backPressed = true;
            AppState.skipLock = false;
            finish();
        } else if (id == R.id.iV_delete) {
            // Delete confirmation. Only the deleteButton listener acts on the diary; cancelButton just
            // closes the dialog.
            LayoutInflater li = LayoutInflater.from(ViewDiaryActivity.this);
            View promptsView = li.inflate(2131558514, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ViewDiaryActivity.this);
            alertDialogBuilder.setView(promptsView);
            RelativeLayout cancelButton = promptsView.findViewById(2131362689);
            RelativeLayout deleteButton = promptsView.findViewById(2131363218);
            TextView heading = promptsView.findViewById(2131363108);
            TextView body = promptsView.findViewById(2131363151);
            TextView cancelText = promptsView.findViewById(2131363125);
            ImageView dialogIcon = promptsView.findViewById(2131362422);
            dialogIcon.setImageResource(2131231198);
            heading.setText(2131952259);
            cancelText.setText(2131951627);
            body.setText(2131952319);
            // Not cancelable, so the back key and outside touches leave the confirmation open
            // until one of its two buttons is pressed.
            alertDialogBuilder.setCancelable(false);
            Dialog alertDialog = alertDialogBuilder.create();
            // A transparent window background lets only the inflated layout's own background show
            // around the dialog content.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            cancelButton.setOnClickListener(v1 -> alertDialog.dismiss());
            // MultiActionClickListener receives the dialog so it can close it itself.
            deleteButton.setOnClickListener(new MultiActionClickListener(this, alertDialog, 2));
            alertDialog.show();
        } else if (id == R.id.iV_edit) {
            // The edit screen receives the entry two ways: the object through
            // AppState.currentDiaryStore and the three lists as parcelable extras under the same
            // keys loadDiary reads in its non-gallery branch. Every AppState edit field is filled
            // before startActivity so the values are in place when the next screen is created.
            try {
                AppState.editMode = "edit";
                Intent create = new Intent(ViewDiaryActivity.this, AddDiaryActivity.class);
                AppState.currentDiaryStore = diary;
                create.putParcelableArrayListExtra("ARRAYLIST_View", details);
                create.putParcelableArrayListExtra("ARRAYLIST_images", images);
                create.putParcelableArrayListExtra("ARRAYLIST_audio", audios);
                // Style fields are copied from the entry, with both editTextColor and
                // editSelectedColor taking txtColor. If diary is null, diary.background throws
                // here after editMode and currentDiaryStore are already set; the catch below then
                // swallows it and no screen opens.
                AppState.editBackground = diary.background;
                AppState.editTextColor = diary.txtColor;
                AppState.editFont = diary.txtFont;
                AppState.editAlignment = diary.txtGravity;
                AppState.editHeadingSize = diary.txtHeading;
                AppState.editSelectedColor = diary.txtColor;
                // All three reload flags are raised and both change flags cleared before
                // startActivity, so a new edit session starts with nothing marked as changed.
                AppState.reloadViews = true;
                AppState.reloadImages = true;
                AppState.reloadAudio = true;
                AppState.contentChanged = false;
                AppState.styleChanged = false;
                startActivity(create);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The theme is applied before super.onCreate and before the layout is inflated, since a theme
     * set after inflation does not restyle existing views. themeKey values "1" to "6" each select
     * a theme, any other value keeps the manifest theme, and a null themeKey throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (AppState.themeKey.equalsIgnoreCase("1"))
            setTheme(2132017920);
        else if (AppState.themeKey.equalsIgnoreCase("2"))
            setTheme(2132017922);
        else if (AppState.themeKey.equalsIgnoreCase("3"))
            setTheme(2132017835);
        else if (AppState.themeKey.equalsIgnoreCase("4"))
            setTheme(2132017844);
        else if (AppState.themeKey.equalsIgnoreCase("5"))
            setTheme(2132017836);
        else if (AppState.themeKey.equalsIgnoreCase("6"))
            setTheme(2132017837);
        super.onCreate(savedInstanceState);

        // The binding is built by hand: each view is looked up in turn and i is set to its id
        // first, so when a lookup returns null the exception at the end names that id. Example: if
        // iV_edit is absent, i holds R.id.iV_edit and the message ends with its resource name. The
        // first three views must exist but are not stored in the binding.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_view, null, false);
        int i = R.id.L_ad_holder;
        RelativeLayout l_ad_holder = ViewBindings.findChildViewById(inflate, R.id.L_ad_holder);
        if (l_ad_holder != null) {
            i = R.id.bannerAdPhShimmer;
            PhShimmerBannerAdView bannerAdPhShimmer = ViewBindings.findChildViewById(inflate, R.id.bannerAdPhShimmer);
            if (bannerAdPhShimmer != null) {
                i = R.id.fabAdsContainer;
                RelativeLayout fabAdsContainer = ViewBindings.findChildViewById(inflate, R.id.fabAdsContainer);
                if (fabAdsContainer != null) {
                    i = R.id.footnote;
                    TextView footnote = ViewBindings.findChildViewById(inflate, R.id.footnote);
                    if (footnote != null) {
                        i = R.id.footnote_layout;
                        LinearLayout footnote_layout = ViewBindings.findChildViewById(inflate, R.id.footnote_layout);
                        if (footnote_layout != null) {
                            i = R.id.heading;
                            TextView heading = ViewBindings.findChildViewById(inflate, R.id.heading);
                            if (heading != null) {
                                i = R.id.iV_back;
                                ImageView iv_back = ViewBindings.findChildViewById(inflate, R.id.iV_back);
                                if (iv_back != null) {
                                    i = R.id.iV_delete;
                                    RelativeLayout iv_delete = ViewBindings.findChildViewById(inflate, R.id.iV_delete);
                                    if (iv_delete != null) {
                                        i = R.id.iV_edit;
                                        RelativeLayout iv_edit = ViewBindings.findChildViewById(inflate, R.id.iV_edit);
                                        if (iv_edit != null) {
                                            i = R.id.iV_mood;
                                            ImageView iv_mood = ViewBindings.findChildViewById(inflate, R.id.iV_mood);
                                            if (iv_mood != null) {
                                                i = R.id.lay_1;
                                                NestedScrollView lay_1 = ViewBindings.findChildViewById(inflate, R.id.lay_1);
                                                if (lay_1 != null) {
                                                    i = R.id.layout_header;
                                                    LinearLayout layout_header = ViewBindings.findChildViewById(inflate, R.id.layout_header);
                                                    if (layout_header != null) {
                                                        i = R.id.t_date;
                                                        TextView t_date = ViewBindings.findChildViewById(inflate, R.id.t_date);
                                                        if (t_date != null) {
                                                            i = R.id.t_mood;
                                                            TextView t_mood = ViewBindings.findChildViewById(inflate, R.id.t_mood);
                                                            if (t_mood != null) {
                                                                i = R.id.t_time;
                                                                TextView t_time = ViewBindings.findChildViewById(inflate, R.id.t_time);
                                                                if (t_time != null) {
                                                                    i = R.id.t_weather;
                                                                    TextView t_weather = ViewBindings.findChildViewById(inflate, R.id.t_weather);
                                                                    if (t_weather != null) {
                                                                        // The root of activity_view must be a RelativeLayout
                                                                        // for this cast and for the binding constructor.
                                                                        RelativeLayout root = (RelativeLayout) inflate;
                                                                        binding = new ActivityViewBinding(root, footnote, footnote_layout, heading, iv_back, iv_delete, iv_edit, iv_mood, layout_header, t_date, t_mood, t_time, t_weather);

                                                                        setContentView(root);
                                                                        // Initialize Result Launcher
                                                                        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                                                new PinResultCallback(this, 4));
                                                                        // Enabled from the start, so system back runs this
                                                                        // instead of the default finish; it repeats the
                                                                        // steps of the back icon branch in onClick.
                                                                        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                            @Override
                                                                            public final void handleOnBackPressed() {
                                                                                AnalyticsHelper.onExit(ViewDiaryActivity.this);
                                                                                AppState.backPressed = true;
                                                                                AppState.skipLock = false;
                                                                                ViewDiaryActivity.this.finish();
                                                                            }
                                                                        });
                                                                        // The lists get fresh instances and the counters are
                                                                        // zeroed before loading, so addDetailViews starts
                                                                        // indexing media from 0; loadDiary may then replace
                                                                        // the lists with the entry's own.
                                                                        canvasData = new ArrayList<>();
                                                                        captions = new ArrayList<>();
                                                                        details = new ArrayList<>();
                                                                        images = new ArrayList<>();
                                                                        audios = new ArrayList<>();
                                                                        bitmaps = new ArrayList<>();
                                                                        // Preferences are read once here: screen height for
                                                                        // backgrounds, "user_enable" for the lock and
                                                                        // "locale" for mirroring, each falling back to 0 or
                                                                        // false when absent.
                                                                        prefs = new AppPreferences(this);
                                                                        screenHeight = prefs.sharedPreferences.getInt("height", 0);
                                                                        resumed = true;
                                                                        // lockEnabled is not reread later, so a change to
                                                                        // the preference while this screen is open has no
                                                                        // effect until the activity is created again.
                                                                        lockEnabled = prefs.sharedPreferences.getBoolean("user_enable", false);
                                                                        details.clear();
                                                                        canvasData.clear();
                                                                        images.clear();
                                                                        audios.clear();
                                                                        captions.clear();
                                                                        bitmaps.clear();
                                                                        audioCount = 0;
                                                                        imageCount = 0;
                                                                        canvasCount = 0;
                                                                        // All three header buttons route to onClick, which
                                                                        // tells them apart by id.
                                                                        binding.iVDelete.setOnClickListener(this);
                                                                        binding.iVEdit.setOnClickListener(this);
                                                                        binding.iVBack.setOnClickListener(this);
                                                                        diaryViewModel = new ViewModelProvider(this).get(DiaryViewModel.class);
                                                                        isRtl = prefs.sharedPreferences.getBoolean("locale", false);
                                                                        // Only the back icon is mirrored here;
                                                                        // showImageDialog mirrors its own controls when it
                                                                        // opens.
                                                                        if (isRtl) {
                                                                            binding.iVBack.setScaleX(-1);
                                                                        }
                                                                        // Any exception during loading is caught here and
                                                                        // the screen stays open with whatever was filled
                                                                        // before it, for example header text present but no
                                                                        // detail rows if addDetailViews throws part way.
                                                                        try {
                                                                            loadDiary();
                                                                        } catch (Exception e) {
                                                                        }


                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; the activity then fails to start with
        // that view's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Picks the entry and its lists from one of two sources, copies the entry's display fields
     * into this activity, then applies them.
     */
    public final void loadDiary() {
        Intent intent = getIntent();
        // Gallery opens read the entry from AppState.allDiaries. Other opens read
        // AppState.currentDiaryStore and take the view, image and audio lists from the intent extras.
        if (AppState.openedFrom.equalsIgnoreCase("gallery")) {
            // The extra defaults to 0, so a missing extra shows the first diary in
            // AppState.allDiaries; a position outside the list throws, which onCreate catches.
            int position = intent.getIntExtra("id_click_gallery", 0);
            diary = AppState.allDiaries.get(position);
            // Reset to "" so later opens use the other branch unless the caller sets "gallery"
            // again.
            AppState.openedFrom = "";
            backgroundCode = diary.background;
            mood = diary.emoji;
            entryTitle = diary.txtTitle;
            entryText = diary.txtDescription;
            dayDate = diary.txtDayDate;
            dayOfWeek = diary.txtDayOfWeek;
            month = diary.txtMonth;
            year = diary.txtYear;
            textColorName = diary.txtColor;
            fontName = diary.txtFont;
            alignment = diary.txtGravity;
            headingSize = diary.txtHeading;
            canvasData = diary.canvaceList;
            // In this branch all five lists come from the entry itself, whereas the other branch
            // takes details, images and audios from intent extras.
            captions = diary.viewsTxt;
            details = diary.viewsDetail;
            images = diary.imageList;
            audios = diary.audioList;
        } else {
            diary = AppState.currentDiaryStore;
            // getParcelableArrayListExtra returns null when a key is absent; applyDiaryToViews
            // then throws on images.size() before filling any header text, and onCreate catches
            // it.
            details = getIntent().getParcelableArrayListExtra("ARRAYLIST_View");
            images = getIntent().getParcelableArrayListExtra("ARRAYLIST_images");
            audios = getIntent().getParcelableArrayListExtra("ARRAYLIST_audio");
            backgroundCode = diary.background;
            mood = diary.emoji;
            entryTitle = diary.txtTitle;
            entryText = diary.txtDescription;
            dayDate = diary.txtDayDate;
            dayOfWeek = diary.txtDayOfWeek;
            month = diary.txtMonth;
            year = diary.txtYear;
            textColorName = diary.txtColor;
            fontName = diary.txtFont;
            alignment = diary.txtGravity;
            headingSize = diary.txtHeading;
            canvasData = diary.canvaceList;
            captions = diary.viewsTxt;
        }
        // Applied only after every field and list above is in place.
        applyDiaryToViews();
    }

    /**
     * Decodes the images, fills the header text, then applies color, font, alignment, heading
     * size, background and mood in that order, and ends with addDetailViews, which reads the
     * bitmaps and the style fields set here.
     */
    @SuppressLint("NonConstantResourceId")
    public final void applyDiaryToViews() {
        // bitmaps is filled in the same order as images. A file that throws IOException gets an
        // empty 1x1 bitmap in its place, so every later image keeps its index.
        int i = 0;
        while (i < images.size()) {
            try {
                // Each path becomes a file Uri and is decoded at full size through the content
                // resolver; only IOException is caught, so any other exception ends the whole
                // load.
                ContentResolver cR = ViewDiaryActivity.this.getContentResolver();
                Uri uri = Uri.fromFile(new File(images.get(i).path));
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(cR, uri);
                int image_height = bitmap.getHeight();
                int image_width = bitmap.getWidth();
                BitmapItem bitmapItem = new BitmapItem(bitmap, 0);
                bitmaps.add(bitmapItem);
            } catch (IOException er) {
                er.printStackTrace();
                bitmaps.add(new BitmapItem(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 0));
            }
            i++;
        }

        // Header mapping: year goes in tWeather, dayDate in tDate, month in tMood, dayOfWeek in
        // tTime, entryText in footnote and entryTitle in heading.
        binding.tWeather.setText(year);
        binding.tDate.setText(dayDate);
        binding.tMood.setText(month);
        binding.tTime.setText(dayOfWeek);
        binding.footnote.setText(entryText);
        binding.heading.setText(entryTitle);

        int color;
        // Each case resolves a color resource, stores it in textColor for the detail rows and
        // paints the six header views. Names sharing a case get one color: "color_24" and
        // "color_25", "t" and "default", "w" and "white". An unknown name paints nothing and
        // leaves textColor unchanged.
        switch (textColorName) {
            case "color_21":
                color = ColorCompat.getColor(this, 2131100664);
                textColor = color;
                updateTextViewsColor(color);
                break;
            case "color_22":
                color = ColorCompat.getColor(this, 2131100645);
                textColor = color;
                updateTextViewsColor(color);
                break;
            case "color_23":
                color = ColorCompat.getColor(this, 2131100655);
                textColor = color;
                updateTextViewsColor(color);
                break;
            case "color_24":
            case "color_25":
                color = ColorCompat.getColor(this, 2131100648);
                textColor = color;
                updateTextViewsColor(color);
                break;
            case "b":
                color = ColorCompat.getColor(this, 2131099723);
                textColor = color;
                updateTextViewsColor(color);
                break;

            // "t" and "default" follow the theme by reusing named colors: themeKey "2" gets the
            // "color_21" resource, "3" that of "color_22", "4" that of "color_23", "5" and "6"
            // that of "color_24", while "1" and any other key share one resource of their own.
            case "t":
            case "default":
                if (AppState.themeKey.equalsIgnoreCase("1")) {
                    color = ColorCompat.getColor(this, 2131100643);
                    textColor = color;
                    updateTextViewsColor(color);
                } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                    color = ColorCompat.getColor(this, 2131100664);
                    textColor = color;
                    updateTextViewsColor(color);
                } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                    color = ColorCompat.getColor(this, 2131100645);
                    textColor = color;
                    updateTextViewsColor(color);
                } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                    color = ColorCompat.getColor(this, 2131100655);
                    textColor = color;
                    updateTextViewsColor(color);
                } else if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
                    color = ColorCompat.getColor(this, 2131100648);
                    textColor = color;
                    updateTextViewsColor(color);
                } else {
                    color = ColorCompat.getColor(this, 2131100643);
                    textColor = color;
                    updateTextViewsColor(color);
                }
                break;

            case "w":
            case "white":
                color = ColorCompat.getColor(this, 2131100673);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_1":
                color = ColorCompat.getColor(this, 2131099752);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_2":
                color = ColorCompat.getColor(this, 2131099754);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_3":
                color = ColorCompat.getColor(this, 2131099756);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_4":
                color = ColorCompat.getColor(this, 2131099758);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_5":
                color = ColorCompat.getColor(this, 2131099760);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_6":
                color = ColorCompat.getColor(this, 2131099762);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_7":
                color = ColorCompat.getColor(this, 2131099764);
                textColor = color;
                updateTextViewsColor(color);
                break;

            case "color_8":
                color = ColorCompat.getColor(this, 2131099766);
                textColor = color;
                updateTextViewsColor(color);
                break;
            default:
                break;
        }
        // Font names map to font resources through FontLoader, and "Magiera" and "Jomhuria" load
        // the same one. Only "Georgia" passes "G", which leaves the heading's typeface untouched
        // while the other header views change. An unknown name leaves typeface null for the detail
        // rows.
        switch (fontName) {
            case "Spring":
                typeface = FontLoader.getFont(this, 2131296260);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;

            case "Magiera":
            case "Jomhuria":
                typeface = FontLoader.getFont(this, 2131296268);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Cera Pro":
                typeface = FontLoader.getFont(this, 2131296257);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Kite One":
                typeface = FontLoader.getFont(this, 2131296267);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Stencil":
                typeface = FontLoader.getFont(this, 2131296286);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "B612":
                typeface = FontLoader.getFont(this, 2131296256);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;

            case "Exo 2":
                typeface = FontLoader.getFont(this, 2131296259);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Poppins":
                typeface = FontLoader.getFont(this, 2131296281);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Georgia":
                typeface = FontLoader.getFont(this, 2131296263);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"G");
                break;
            case "Helvetica Neu":
                typeface = FontLoader.getFont(this, 2131296266);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "MV Boli":
                typeface = FontLoader.getFont(this, 2131296278);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Fresca":
                typeface = FontLoader.getFont(this, 2131296261);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Galada":
                typeface = FontLoader.getFont(this, 2131296262);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;
            case "Grenze":
                typeface = FontLoader.getFont(this, 2131296265);
                this.typeface = typeface;
                updateTextViewsTypeface(typeface,"F");
                break;

            default:
                break;
        }
        // "left" maps to START and "end" to END, both relative to layout direction, so they swap
        // sides in right-to-left layouts. An unknown value keeps START for detail captions and
        // leaves the header views with their layout gravity.
        switch (alignment) {
            case "center":
                gravity = Gravity.CENTER;
                updateViewsWithGravity(Gravity.CENTER);
                break;

            case "end":
                gravity = Gravity.END;
                updateViewsWithGravity(gravity);
                break;

            case "left":
                gravity = Gravity.START;
                updateViewsWithGravity(gravity);
                break;

            default:
                break;
        }
        // Each size sets textSize for captions and passes main, large and small sizes where large
        // is main + 4 and small is main - 2. For "h2" the heading and footnote get 20sp, tDate
        // 24sp and the other date views 18sp. Unknown values keep the layout sizes and a caption
        // size of 18.
        switch (headingSize) {
            case "h1":
                textSize = 22;
                updateViewsWithHeadingSize(22, 26, 20);
                break;
            case "h2":
                textSize = 20;
                updateViewsWithHeadingSize(20, 24, 18);
                break;
            case "h3":
                textSize = 18;
                updateViewsWithHeadingSize(18, 22, 16);
                break;

            default:
                break;
        }
        // Taller screens get the large variant of the background
        switch (backgroundCode) {
            // Codes 1 to 13, 16 and 26 to 30 have two variants chosen by screenHeight > 1430; for
            // example 1440 picks the resource in the if branch, while 1430 or the default 0 picks
            // the else branch. Codes 21 to 25 set one resource regardless of height, and codes 14,
            // 15, 17 to 20 or unknown codes leave the window background as the theme set it.
            case "1":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231026);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231015);
                }
                break;

            case "2":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231036);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231027);
                }
                break;

            case "3":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231040);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231037);
                }
                break;

            case "4":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231042);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231041);
                }
                break;

            case "5":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231044);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231043);
                }
                break;

            case "6":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231046);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231045);
                }
                break;

            case "7":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231048);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231047);
                }
                break;

            case "8":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231050);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231049);
                }
                break;

            case "9":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231052);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231051);
                }
                break;

            case "10":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231017);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231016);
                }
                break;

            case "11":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231019);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231018);
                }
                break;

            case "12":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231021);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231020);
                }
                break;

            case "13":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231025);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231024);
                }
                break;

            case "16":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231023);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231022);
                }
                break;

            case "21":
                getWindow().setBackgroundDrawableResource(2131099806);
                break;

            case "22":
                getWindow().setBackgroundDrawableResource(2131099802);
                break;

            case "23":
                getWindow().setBackgroundDrawableResource(2131099805);
                break;

            case "24":
                getWindow().setBackgroundDrawableResource(2131099803);
                break;

            case "25":
                getWindow().setBackgroundDrawableResource(2131099804);
                break;

            case "26":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231029);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231028);
                }
                break;

            case "27":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231031);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231030);
                }
                break;

            case "28":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231033);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231032);
                }
                break;

            case "29":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231035);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231034);
                }
                break;

            case "30":
                if (screenHeight > 1430) {
                    getWindow().setBackgroundDrawableResource(2131231039);
                } else {
                    getWindow().setBackgroundDrawableResource(2131231038);
                }
                break;
            // "default" follows the theme: keys "2" to "6" reuse the single resources of codes
            // "21" to "25" in that order, while "1" and any other key use a height-dependent pair
            // of their own.
            case "default":
                if (AppState.themeKey.equalsIgnoreCase("1")) {
                    if (screenHeight > 1430) {
                        getWindow().setBackgroundDrawableResource(2131231055);
                    } else {
                        getWindow().setBackgroundDrawableResource(2131231054);
                    }

                } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                    getWindow().setBackgroundDrawableResource(2131099806);

                } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                    getWindow().setBackgroundDrawableResource(2131099802);

                } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                    getWindow().setBackgroundDrawableResource(2131099805);

                } else if (AppState.themeKey.equalsIgnoreCase("5")) {

                    getWindow().setBackgroundDrawableResource(2131099803);
                } else if (AppState.themeKey.equalsIgnoreCase("6")) {

                    getWindow().setBackgroundDrawableResource(2131099804);
                } else {
                    if (screenHeight > 1430) {
                        getWindow().setBackgroundDrawableResource(2131231055);
                    } else {
                        getWindow().setBackgroundDrawableResource(2131231054);
                    }

                }
                break;

            default:
                break;
        }
        // Glide loads the mood's drawable resource into iVMood; eight mood names are recognised,
        // and any other leaves the image the layout declares.
        switch (mood) {
            case "smile":
                Glide.with(ViewDiaryActivity.this).load(2131231226).into(binding.iVMood);
                break;
            case "happy":
                Glide.with(ViewDiaryActivity.this).load(2131231217).into(binding.iVMood);
                break;
            case "sad":
                Glide.with(ViewDiaryActivity.this).load(2131231225).into(binding.iVMood);
                break;
            case "feeling_good":
                Glide.with(ViewDiaryActivity.this).load(2131231215).into(binding.iVMood);
                break;
            case "yummy":
                Glide.with(ViewDiaryActivity.this).load(2131231227).into(binding.iVMood);
                break;
            case "hahaha":
                Glide.with(ViewDiaryActivity.this).load(2131231216).into(binding.iVMood);
                break;
            case "ill":
                Glide.with(ViewDiaryActivity.this).load(2131231218).into(binding.iVMood);
                break;
            case "angry":
                Glide.with(ViewDiaryActivity.this).load(2131231214).into(binding.iVMood);
                break;

            default:
                break;

        }
        // Called last because the detail rows read bitmaps and the textColor, typeface, gravity
        // and textSize values chosen above.
        addDetailViews();
    }

    /**
     * Builds one row per details entry from the same inflated layout, showing or hiding the parts
     * each kind needs, and inserts it into layoutHeader at index i so rows keep the order of
     * details. Counts come from each description, captions from captions.get(i), and media from
     * the running counters, which only onCreate zeroes, so this must run once per activity
     * instance. A non-numeric description throws NumberFormatException; an unrecognised title adds
     * no row.
     */
    @SuppressLint("NonConstantResourceId")
    public final void addDetailViews() {
        for (int i = 0; i < details.size(); i++) {
            String type = details.get(i).title;
            int item_counts = Integer.parseInt(details.get(i).description);
            if (type.equalsIgnoreCase("audio")) {
                // An audio row shows only the last file of its group, at audioCount - 1 after the
                // count is added. Example: audioCount 1 and a row count of 2 give audioCount 3, so
                // audios.get(2) supplies the name and the player source.
                audioCount = audioCount + item_counts;
                View view_audio = View.inflate(ViewDiaryActivity.this, 2131558700, null);
                RelativeLayout container_audio = view_audio.findViewById(2131363195);
                container_audio.setVisibility(View.VISIBLE);
                VoicePlayerView voicePlayerView = view_audio.findViewById(2131363193);
                TextView mTitle = view_audio.findViewById(2131362229);
                LinearLayout c_container = view_audio.findViewById(2131363175);
                TextView audioNameText = view_audio.findViewById(2131362946);
                audioNameText.setText(audios.get(audioCount - 1).fileName);
                voicePlayerView.setShareButtonVisibility(false);
                voicePlayerView.setAudio(audios.get(audioCount - 1).filePath);
                voicePlayerView.setPlayPaueseBackgroundColor(2131100578);
                mTitle.setTypeface(typeface);
                mTitle.setTextColor(textColor);
                // Caption styling is the same in every row kind: typeface, color and size in sp
                // from the fields set by applyDiaryToViews, and gravity on both the row container
                // and the caption.
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                c_container.setGravity(gravity);
                mTitle.setGravity(gravity);
                mTitle.setText(captions.get(i));
                binding.layoutHeader.addView(view_audio, i);
            } else if (type.equalsIgnoreCase("images")) {
                // imageCount advances by the count and the row shows the count bitmaps ending at
                // the new total. Example: imageCount 2 and count 3 give imageCount 5, so image
                // views 1 to 3 show bitmaps 2, 3 and 4 and carry those numbers as tags for
                // showImageDialog.
                imageCount = imageCount + item_counts;
                DiaryModelClass diaryModelClass1 = AppState.currentDiaryStore;
                View view_img = View.inflate(ViewDiaryActivity.this, 2131558700, null);
                TextView mTitle = view_img.findViewById(2131362229);
                ImageView imageView1 = view_img.findViewById(2131362409);
                ImageView imageView2 = view_img.findViewById(2131362400);
                ImageView imageView3 = view_img.findViewById(2131362402);
                ImageView imageView4 = view_img.findViewById(2131362404);
                ImageView imageView5 = view_img.findViewById(2131362408);

                // Flow receives a fixed id list whose length equals the count, so only that many
                // referenced views are arranged by the flow helper.
                Flow flow = view_img.findViewById(2131362301);
                LinearLayout c_container = view_img.findViewById(2131363175);
                VoicePlayerView voicePlayerView = view_img.findViewById(2131363193);
                voicePlayerView.setVisibility(View.GONE);
                mTitle.setTypeface(typeface);
                mTitle.setTextColor(textColor);
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                c_container.setGravity(gravity);
                mTitle.setGravity(gravity);
                mTitle.setText(captions.get(i));
                // Counts 1 to 5 are handled; any other count leaves every image view empty but
                // still adds the row and has already advanced imageCount.
                switch (item_counts) {
                    case 1:
                        int img_height_zero = bitmaps.get(imageCount - 1).bitmap.getHeight();
                        int img_width_zero = bitmaps.get(imageCount - 1).bitmap.getWidth();

                        // Size rule used for every image: width over 200 with height under 400, or
                        // else width over 900 with height under 2100, switches the view to
                        // WRAP_CONTENT; any other size keeps the layout's params. Example:
                        // 1080x1920 fails the first test and passes the second, while the 1x1
                        // placeholder fails both.
                        if (img_width_zero > 200 && img_height_zero < 400) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_zero > 900 && img_height_zero < 2100) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }

                        imageView1.setImageBitmap(bitmaps.get(imageCount - 1).bitmap);
                        flow.setReferencedIds(new int[]{2131362447});
                        // The tag is the absolute index into bitmaps, which showImageDialog reads
                        // back to find the image to enlarge.
                        imageView1.setTag(imageCount - 1);
                        imageView1.setOnClickListener(view -> showImageDialog(this, view));
                        break;
                    // Two images: view 1 shows bitmap imageCount - 2 and view 2 imageCount - 1,
                    // each sized by the same rule and tagged with its index.
                    case 2:
                        int img_height_first = bitmaps.get(imageCount - 2).bitmap.getHeight();
                        int img_width_first = bitmaps.get(imageCount - 2).bitmap.getWidth();

                        if (img_width_first > 200 && img_height_first < 400) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_first > 900 && img_height_first < 2100) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_second = bitmaps.get(imageCount - 1).bitmap.getHeight();
                        int img_width_second = bitmaps.get(imageCount - 1).bitmap.getWidth();

                        if (img_width_second > 200 && img_height_second < 400) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_second > 900 && img_height_second < 2100) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }

                        imageView1.setImageBitmap(bitmaps.get(imageCount - 2).bitmap);
                        imageView2.setImageBitmap(bitmaps.get(imageCount - 1).bitmap);

                        flow.setReferencedIds(new int[]{2131362447, 2131362438});

                        imageView1.setTag(imageCount - 2);
                        imageView2.setTag(imageCount - 1);

                        imageView1.setOnClickListener(view -> showImageDialog(this, view));
                        imageView2.setOnClickListener(view -> showImageDialog(this, view));
                        break;
                    // Three images: views 1 to 3 show bitmaps imageCount - 3 to imageCount - 1 in
                    // order, with matching tags.
                    case 3:
                        int img_height_third = bitmaps.get(imageCount - 3).bitmap.getHeight();
                        int img_width_third = bitmaps.get(imageCount - 3).bitmap.getWidth();
                        if (img_width_third > 200 && img_height_third < 400) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_third > 900 && img_height_third < 2100) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fourth = bitmaps.get(imageCount - 2).bitmap.getHeight();
                        int img_width_fourth = bitmaps.get(imageCount - 2).bitmap.getWidth();

                        if (img_width_fourth > 200 && img_height_fourth < 400) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fourth > 900 && img_height_fourth < 2100) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth = bitmaps.get(imageCount - 1).bitmap.getHeight();
                        int img_width_fifth = bitmaps.get(imageCount - 1).bitmap.getWidth();

                        if (img_width_fifth > 200 && img_height_fifth < 400) {
                            imageView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth > 900 && img_height_fifth < 2100) {
                            imageView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }

                        imageView1.setImageBitmap(bitmaps.get(imageCount - 3).bitmap);
                        imageView2.setImageBitmap(bitmaps.get(imageCount - 2).bitmap);
                        imageView3.setImageBitmap(bitmaps.get(imageCount - 1).bitmap);
                        flow.setReferencedIds(new int[]{2131362447, 2131362438, 2131362440});
                        imageView1.setTag(imageCount - 3);
                        imageView2.setTag(imageCount - 2);
                        imageView3.setTag(imageCount - 1);
                        imageView1.setOnClickListener(view -> showImageDialog(this, view));
                        imageView2.setOnClickListener(view -> showImageDialog(this, view));
                        imageView3.setOnClickListener(view -> showImageDialog(this, view));
                        break;
                    // Four images: views 1 to 4 show bitmaps imageCount - 4 to imageCount - 1 in
                    // order, with matching tags.
                    case 4:
                        int img_height_fifth_1 = bitmaps.get(imageCount - 4).bitmap.getHeight();
                        int img_width_fifth_1 = bitmaps.get(imageCount - 4).bitmap.getWidth();

                        if (img_width_fifth_1 > 200 && img_height_fifth_1 < 400) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_1 > 900 && img_height_fifth_1 < 2100) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth_2 = bitmaps.get(imageCount - 3).bitmap.getHeight();
                        int img_width_fifth_2 = bitmaps.get(imageCount - 3).bitmap.getWidth();

                        if (img_width_fifth_2 > 200 && img_height_fifth_2 < 400) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_2 > 900 && img_height_fifth_2 < 2100) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth_3 = bitmaps.get(imageCount - 2).bitmap.getHeight();
                        int img_width_fifth_3 = bitmaps.get(imageCount - 2).bitmap.getWidth();

                        if (img_width_fifth_3 > 200 && img_height_fifth_3 < 400) {
                            imageView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_3 > 900 && img_height_fifth_3 < 2100) {
                            imageView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth_4 = bitmaps.get(imageCount - 1).bitmap.getHeight();
                        int img_width_fifth_4 = bitmaps.get(imageCount - 1).bitmap.getWidth();

                        if (img_width_fifth_4 > 200 && img_height_fifth_4 < 400) {
                            imageView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_4 > 900 && img_height_fifth_4 < 2100) {
                            imageView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        imageView1.setImageBitmap(bitmaps.get(imageCount - 4).bitmap);
                        imageView2.setImageBitmap(bitmaps.get(imageCount - 3).bitmap);
                        imageView3.setImageBitmap(bitmaps.get(imageCount - 2).bitmap);
                        imageView4.setImageBitmap(bitmaps.get(imageCount - 1).bitmap);
                        flow.setReferencedIds(new int[]{2131362447, 2131362438, 2131362440, 2131362442});

                        imageView1.setTag(imageCount - 4);
                        imageView2.setTag(imageCount - 3);
                        imageView3.setTag(imageCount - 2);
                        imageView4.setTag(imageCount - 1);

                        imageView1.setOnClickListener(view -> showImageDialog(this, view));
                        imageView2.setOnClickListener(view -> showImageDialog(this, view));
                        imageView3.setOnClickListener(view -> showImageDialog(this, view));
                        imageView4.setOnClickListener(view -> showImageDialog(this, view));
                        break;
                    // Five images: views 1 to 5 show bitmaps imageCount - 5 to imageCount - 1 in
                    // order, with matching tags.
                    case 5:
                        int img_height_fifth_one = bitmaps.get(imageCount - 5).bitmap.getHeight();
                        int img_width_fifth_one = bitmaps.get(imageCount - 5).bitmap.getWidth();

                        if (img_width_fifth_one > 200 && img_height_fifth_one < 400) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_one > 900 && img_height_fifth_one < 2100) {
                            imageView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth_two = bitmaps.get(imageCount - 4).bitmap.getHeight();
                        int img_width_fifth_two = bitmaps.get(imageCount - 4).bitmap.getWidth();

                        if (img_width_fifth_two > 200 && img_height_fifth_two < 400) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_two > 900 && img_height_fifth_two < 2100) {
                            imageView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth_three = bitmaps.get(imageCount - 3).bitmap.getHeight();
                        int img_width_fifth_three = bitmaps.get(imageCount - 3).bitmap.getWidth();

                        if (img_width_fifth_three > 200 && img_height_fifth_three < 400) {
                            imageView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_three > 900 && img_height_fifth_three < 2100) {
                            imageView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth_fourth = bitmaps.get(imageCount - 2).bitmap.getHeight();
                        int img_width_fifth_fourth = bitmaps.get(imageCount - 2).bitmap.getWidth();

                        if (img_width_fifth_fourth > 200 && img_height_fifth_fourth < 400) {
                            imageView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_fourth > 900 && img_height_fifth_fourth < 2100) {
                            imageView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int img_height_fifth_five = bitmaps.get(imageCount - 1).bitmap.getHeight();
                        int img_width_fifth_five = bitmaps.get(imageCount - 1).bitmap.getWidth();

                        if (img_width_fifth_five > 200 && img_height_fifth_five < 400) {
                            imageView5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (img_width_fifth_five > 900 && img_height_fifth_five < 2100) {
                            imageView5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        imageView1.setImageBitmap(bitmaps.get(imageCount - 5).bitmap);
                        imageView2.setImageBitmap(bitmaps.get(imageCount - 4).bitmap);
                        imageView3.setImageBitmap(bitmaps.get(imageCount - 3).bitmap);
                        imageView4.setImageBitmap(bitmaps.get(imageCount - 2).bitmap);
                        imageView5.setImageBitmap(bitmaps.get(imageCount - 1).bitmap);
                        flow.setReferencedIds(new int[]{2131362447, 2131362438, 2131362440, 2131362442, 2131362444});

                        imageView1.setTag(imageCount - 5);
                        imageView2.setTag(imageCount - 4);
                        imageView3.setTag(imageCount - 3);
                        imageView4.setTag(imageCount - 2);
                        imageView5.setTag(imageCount - 1);

                        imageView1.setOnClickListener(view -> showImageDialog(this, view));
                        imageView2.setOnClickListener(view -> showImageDialog(this, view));
                        imageView3.setOnClickListener(view -> showImageDialog(this, view));
                        imageView4.setOnClickListener(view -> showImageDialog(this, view));
                        imageView5.setOnClickListener(view -> showImageDialog(this, view));
                        break;
                }
                // Inserted at position i, like the other row kinds, so rows keep the order of
                // details.
                binding.layoutHeader.addView(view_img, i);
            } else if (type.equalsIgnoreCase("canvace")) {
                // canvasCount advances by the count, but the row displays only
                // canvasData.get(canvasCount - 1), the last drawing of its group.
                canvasCount += item_counts;
                View view_canvas = View.inflate(ViewDiaryActivity.this, 2131558700, null);
                TextView mTitle = view_canvas.findViewById(2131362229);
                LinearLayout c_container = view_canvas.findViewById(2131363175);
                mTitle.setTypeface(typeface);
                mTitle.setTextColor(textColor);
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                c_container.setGravity(gravity);
                mTitle.setGravity(gravity);
                mTitle.setText(captions.get(i));
                ImageView imageView = view_canvas.findViewById(2131362416);
                imageView.setVisibility(View.VISIBLE);
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // BitmapFactory.decodeByteArray returns null for bytes that are not an image,
                // which leaves the ImageView blank.
                byte[] bytes = Base64.decode(canvasData.get(canvasCount - 1), Base64.DEFAULT);
                Bitmap bit_image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                imageView.setImageBitmap(bit_image);
                binding.layoutHeader.addView(view_canvas, i);
            }
        }
    }

    /**
     * Sends one image file to other apps through the system chooser. shareFlag "1" tells the next
     * onResume the user is coming back from the chooser, so the lock screen is skipped that once.
     * getUriForFile throws IllegalArgumentException unless the authority matches a declared
     * FileProvider that covers the file's directory, and FLAG_GRANT_READ_URI_PERMISSION lets the
     * receiving app read the content Uri.
     */
    public final void shareImage(File file) {
        AppState.shareFlag = "1";
        // Replaces the VM policy with one built from an empty builder, which turns off VM-level
        // StrictMode checks for the whole process from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Uri uri = FileProvider.getUriForFile(ViewDiaryActivity.this, "com.cc.diary.diarywithlock.provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, this.getString(2131952199)));

    }

    /**
     * Colors the six header text views with one value; detail-row captions are colored separately
     * from textColor in addDetailViews.
     */
    public final void updateTextViewsColor(int color) {
        binding.tWeather.setTextColor(color);
        binding.tDate.setTextColor(color);
        binding.tMood.setTextColor(color);
        binding.tTime.setTextColor(color);
        binding.footnote.setTextColor(color);
        binding.heading.setTextColor(color);
    }

    /**
     * Only the footnote row and the heading and footnote text move; the four date views keep their
     * layout gravity.
     */
    public final void updateViewsWithGravity(int newGravity) {
        binding.footnoteLayout.setGravity(newGravity);
        binding.heading.setGravity(newGravity);
        binding.footnote.setGravity(newGravity);
    }

    /**
     * tDate takes largeSize, tWeather, tMood and tTime take smallSize, and heading and footnote
     * take mainSize.
     */
    public final void updateViewsWithHeadingSize(int mainSize, int largeSize, int smallSize) {
        binding.tWeather.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
        binding.tDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeSize);
        binding.tMood.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
        binding.tTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize);
        binding.footnote.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainSize);
        binding.heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainSize);
        binding.footnote.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainSize);
        binding.heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainSize);
    }

    /**
     * Every header text view takes the typeface except heading when x equals "G" ignoring case,
     * which keeps its current typeface; applyDiaryToViews passes "G" only for Georgia.
     */
    public final void updateTextViewsTypeface(Typeface typeface, String x) {
        binding.tWeather.setTypeface(typeface);
        binding.tDate.setTypeface(typeface);
        binding.tMood.setTypeface(typeface);
        binding.tTime.setTypeface(typeface);
        binding.footnote.setTypeface(typeface);
        if (!x.equalsIgnoreCase("G"))
            binding.heading.setTypeface(typeface);
    }

    @Override
    public final void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Decides whether to show the lock screen before the activity becomes interactive. Nothing
     * launches when skipLock is true or the lock is off. With the lock on, a non-empty lockResult
     * is reset to "" instead of launching, and an empty one launches DrawPatternPinActivity only
     * when resumed is false. Example: returning from another app, onPause has cleared resumed and
     * lockResult is "", so the lock screen opens.
     */
    @Override
    public final void onResume() {

        // Coming back from the share chooser counts as resumed, so the lock is not asked for; the
        // flag is cleared so a later return is checked as usual.
        if (AppState.shareFlag.equalsIgnoreCase("1")) {
            resumed = true;
            AppState.shareFlag = "";
        }
        if (!AppState.skipLock && lockEnabled) {
            if (AppState.lockResult.equalsIgnoreCase("")) {
                if (!resumed) {
                    // Marked active before launching, while the lock screen is starting.
                    AppState.isLockScreenActive = true;
                    Intent create = new Intent(ViewDiaryActivity.this, DrawPatternPinActivity.class);
                    activityLauncher.launch(create);
                }

            } else {
                AppState.lockResult = "";
            }
        }
        super.onResume();
    }
}
