/*
 * Runs the editor screen for one diary entry: a header with date, mood, heading and notes,
 * followed by a vertical stack of blocks in contentContainer. Each block is inflated from the same
 * layout and holds a canvas drawing, an audio player or a group of one to five photos, plus its
 * own text field. Blocks come from a stored entry in edit mode, from shared content, or from
 * results that onResume and onActivityResult pick up. In each case a running counter (imageCount,
 * audioCount or AppState.canvasCount) is raised first, and the add method then reads the newest
 * items from the end of the matching list. Static lists and AppState fields carry the entry's data
 * between this activity and other classes, and a pattern PIN screen is launched when enabled
 * unless needsRefresh, saveInProgress or skipPinCheck marks the resume as coming from inside the
 * app.
 */
package com.cc.diary.diarywithlock.activities;

import app.diary.adapters.DialogClickListener;
import app.diary.adapters.ImageAdapter;
import album.AlbumConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss;
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.cc.diary.diarywithlock.room_database.DiaryRepository;
import com.cc.diary.diarywithlock.room_database.DiaryViewModel;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import common.AppState;
import common.BitmapItem;
import common.ImageIconItem;
import compat.ColorCompat;
import databinding.AddDiaryBinding;
import app.dispatch.FinishClickListener;
import app.image.FontLoader;
import app.diary.calendar.BackgroundPickerFragment;
import app.diary.calendar.DialogDismissListener;
import app.diary.calendar.PhotoTool;
import app.diary.calendar.RecordFragment;
import app.diary.calendar.RecordingOptionsFragment;
import app.diary.calendar.TabbedFragment;
import listeners.DiaryClickListener;
import app.util.CrossProcessLock;
import scopes.LifecycleScopes;
import support.AlbumLauncher;
import support.PinResultCallback;
import app.diary.ui.ViewClickListener;
import callbacks.NodeTouchCallback;
import utils.AnalyticsHelper;
import utils.AppPreferences;
import viewmodel.AddDiaryViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/**
 * Handles taps itself through onClick, which dispatches on view id for the header, mood buttons,
 * back and save. The static fields outlive any single instance and are reachable from other
 * classes, which is why onCreate replaces or resets most of them before use.
 */
public class AddDiaryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Content URIs of photos to import. handleSharedIntent fills it from the "ARRAYLIST_img" extra
     * and onActivityResult from the picker's "intent_path" extra, and each URI is probed for image
     * dimensions before it is decoded.
     */
    public static ArrayList<Uri> pickedImageUris = new ArrayList<>();
    /**
     * Base64 strings of JPEG-compressed drawings, one per drawing. onResume appends a new drawing,
     * populateFromDiary takes the stored list, and addCanvasView reads the element at
     * AppState.canvasCount - 1, so the list size and that counter have to agree.
     */
    public static ArrayList<String> canvasImages = new ArrayList<>();
    /**
     * Text of each block's own field, indexed by block position. The block builders read it only
     * in edit mode, taking the entry at the insert position, and saveDiary stores the list as it
     * stands.
     */
    public static ArrayList<String> textEntries = new ArrayList<>();
    /**
     * Refilled by openPhotoPicker with one element per photo whose bitmap is set; only its size is
     * used, as the count of photos already in the entry.
     */
    public static final ArrayList<Bitmap> cachedBitmaps = new ArrayList<>();
    /**
     * One descriptor per block in display order. title names the kind ("audio", "images" or
     * "canvace") and description holds the number of items as a decimal string, which
     * populateFromDiary parses with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException.
     */
    public static ArrayList<ViewsDetailHelperClass> viewDetails = new ArrayList<>();
    /**
     * Stored image records of the entry being edited. path is used to reload each photo and is
     * shown in the block's path views in edit mode, and the stored width and height size the first
     * slot of a five-photo block.
     */
    public static ArrayList<AddImagesUriHeleperClasss> imageDetails = new ArrayList<>();
    /**
     * Image records that saveDiary passes to DiaryModelClass. For a new entry saveDiary appends
     * one record per written photo; in edit mode it only fills records whose path is the
     * placeholder "insert".
     */
    public static ArrayList<AddImagesUriHeleperClasss> newImageDetails = new ArrayList<>();
    /**
     * Shared with the back handler and onResume. The back handler sets it when it swaps the
     * fragment container in for the tool strip, and code here clears it whenever the strip is
     * shown again; onResume keeps the soft keyboard hidden while it is true.
     */
    public static boolean toolbarHidden = false;
    /**
     * When true, back replaces the container's fragment with toolFragment instead of leaving, and
     * taps on emojiOverlay are ignored. Only the back handler clears it in this class.
     */
    public static boolean fragmentActive = false;
    /**
     * Total photos placed in blocks so far. The import paths raise it by the number of photos they
     * meant to add and call addImageViews only when photoItems.size() equals it, so a photo that
     * failed to decode stops the block from being built; populateFromDiary raises it per
     * descriptor without that check.
     */
    public int imageCount;
    public int openedBlockIndex;
    /**
     * Total audio entries placed in blocks. addAudioView reads the entry at audioCount - 1, and
     * the import paths build the block only when audioEntries.size() equals it.
     */
    public int audioCount;
    /**
     * Supplies repository, whose dao saveDiary hands to the insert or update callable.
     */
    public DiaryViewModel diaryViewModel;
    /**
     * Event source for the tool panels. onCreate observes its LiveData fields and hands it to the
     * tool strip's ImageAdapter, and onDestroy removes the observers.
     */
    public AddDiaryViewModel addViewModel;
    /**
     * Two-digit month ("MM") of a new entry, or the stored txtDigitDate when editing; saveDiary
     * passes it to DiaryModelClass.
     */
    public String monthValue;
    /**
     * Entry being edited, taken from AppState.currentDiaryStore by populateFromDiary.
     */
    public DiaryModelClass currentDiary;
    /**
     * Row id of the edited entry; saveDiary copies it onto the update model so the update replaces
     * that row.
     */
    public int diaryId;
    /**
     * Screen size read from the "height" and "width" preferences, 0 when never stored. A width
     * above 880 gives popupWidth 250, otherwise 200.
     */
    public int screenHeight;
    public int screenWidth;
    public AppPreferences prefs;
    /**
     * Epoch milliseconds stored as the entry's date: the moment onCreate ran for a new entry, or
     * the stored date when editing.
     */
    public long diaryTimestamp;
    /**
     * Created and shown by showLottieDialog and dismissed by saveDiary; null until
     * showLottieDialog has run once.
     */
    public AlertDialog savingDialog;
    /**
     * Player of the most recently built audio block. Each block keeps its own player, which
     * onPause and onDestroy find by id in the container.
     */
    public VoicePlayerView audioPlayerView;
    public ImageAdapter toolAdapter;
    /**
     * Views bound in onCreate; every method that touches the header or contentContainer needs
     * onCreate to have completed.
     */
    public AddDiaryBinding binding;
    public LinearLayoutManager toolLayoutManager;
    /**
     * Text size in sp and Gravity value applied to the text of new audio and photo blocks. Canvas
     * blocks ignore these and take size and alignment from headingSize and textAlignment instead.
     */
    public int textSizeValue;
    public int gravityValue;
    /**
     * Dialog style for the date picker, chosen together with the activity theme in onCreate.
     */
    public int themeStyleRes;
    public int popupWidth;
    public String pendingAction;
    /**
     * Starts DrawPatternPinActivity, and its result goes to PinResultCallback. It is registered in
     * onCreate, since activity result launchers must be registered before the activity starts.
     */
    public ActivityResultLauncher<Intent> pinLauncher;
    /**
     * Launcher whose result goes to NodeTouchCallback with 1 as its second argument.
     */
    public ActivityResultLauncher<Intent> speechLauncher;
    public MultiplePermissionsRequester photoPermission;
    public MultiplePermissionsRequester storagePermission;
    /**
     * Container index at which the next newly created block goes. Each add method inserts there
     * and then adds one, so new blocks stack in creation order; edit mode uses the given position
     * and leaves it alone. Example: after three stored blocks are loaded it is still 0, so the
     * first new block goes above them at 0 and the next at 1. addImageFromUri also stores it with
     * each decoded photo.
     */
    public int insertIndex;
    public MultiplePermissionsRequester audioPermission;
    /**
     * Colors for block text and hints, chosen per theme in onCreate.
     */
    public int textColor;
    public int hintColor;
    /**
     * Typeface from FontLoader, set in onCreate and applied to the text of every new block.
     */
    public Typeface fontTypeface;
    /**
     * Text field and bar of the most recently built block; each add method overwrites them.
     */
    public EditText currentEditText;
    public LinearLayout currentLayout;
    public TextView audioTitleView;
    public int childIndex;
    /**
     * Seven tool icons for the horizontal strip, filled in onCreate in a fixed key order.
     */
    public final ArrayList<ImageIconItem> toolItems = new ArrayList<>();
    /**
     * Tool fragments created once with the activity; the back handler puts toolFragment into the
     * fragment container.
     */
    public final BackgroundPickerFragment bgTool = new BackgroundPickerFragment();
    public final PhotoTool photoTool = new PhotoTool();
    public final TabbedFragment emojiTool = new TabbedFragment();
    public final RecordingOptionsFragment toolFragment = new RecordingOptionsFragment();
    public final RecordFragment recordTool = new RecordFragment();
    /**
     * True while the emoji panel is open: tapping moodImage sets it, and choosing a mood, tapping
     * the overlay or pressing back clears it. Back closes the panel first when it is set, before
     * any leave logic runs.
     */
    public boolean keyboardFlag = true;
    /**
     * Audio files shown as blocks. recordedAudio is the list that saveDiary stores in the model.
     */
    public ArrayList<SelectUserAudioFileHelpeerClass> audioEntries = new ArrayList<>();
    public ArrayList<SelectUserAudioFileHelpeerClass> recordedAudio = new ArrayList<>();
    /**
     * Decoded photos in the order they were added, each with the insert index it was taken at.
     * addImageViews reads the tail of the list, and saveDiary writes them out as JPEG files.
     */
    public ArrayList<BitmapItem> photoItems = new ArrayList<>();
    /**
     * Read by addCanvasView: alignment "left", "center" or "end", and heading size "h1", "h2" or
     * "h3" for 22, 20 or 18 sp; other values keep the layout's defaults.
     */
    public String textAlignment = "left";
    public String headingSize = "h3";
    public boolean initialFocus = true;
    /**
     * Entry values saved by saveDiary and restored by populateFromDiary. fontStyle maps to the
     * model's background, moodKey to emoji, and heading and notes to title and description.
     */
    public String fontStyle = "default";
    public String moodKey = "default";
    public String heading = "";
    public String notes = "";
    public String dayDate = "";
    public String dayOfWeek = "";
    public String monthName = "";
    public String year = "";
    /**
     * themeName and fontName map to txtColor and txtFont, and alignmentDefault and headingDefault
     * to txtGravity and txtHeading.
     */
    public String themeName = "default";
    public String fontName = "Georgia";
    public String alignmentDefault = "left";
    public String headingDefault = "h3";
    /**
     * Right-to-left flag from the "locale" preference. It mirrors a few header views in onCreate
     * and the back control of the photo viewer.
     */
    public boolean isRtl = false;
    /**
     * Whether the entry was edited since it was opened. When editing, back and the back button
     * show the discard dialog if it is true and leave directly if it is false.
     */
    public boolean contentChanged = false;
    /**
     * Marks the next resume as coming from inside the app, so onResume skips the PIN screen.
     * onCreate sets it and onPause clears it; onActivityResult and onResume set it again for
     * returns from pickers, the canvas and audio selection.
     */
    public boolean needsRefresh = false;
    /**
     * Preference "user_enable"; the PIN screen is only launched when this is true.
     */
    public boolean pinEnabled = false;
    /**
     * Set once an audio block exists; onPause and onDestroy only scan the blocks for players when
     * it is true.
     */
    public boolean audioAttached = false;
    /**
     * Theme id from the "theme_pick" preference: "1" to "6", with anything else falling back to
     * theme 1.
     */
    public String themePick = "";

    /**
     * Request code matched in onActivityResult for the multi-photo picker result.
     */
    private static final int REQUEST_CODE_IMAGE_PICKER = 1002;

    /**
     * Builds one canvas block showing the element of encodedUris at AppState.canvasCount - 1, so
     * the counter must already include the new drawing. In edit mode the block goes to position
     * insert with text from textEntries; otherwise it goes to insertIndex, which then advances.
     * The keyboard is forced open and focus moves to the block's text. An IllegalStateException is
     * logged and any other exception is dropped, and a failure before addView leaves the container
     * and insertIndex unchanged.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public final void addCanvasView(int insert, String action, ArrayList<String> encodedUris) {
        try {
            // 2131558452 is the block layout shared by canvas, audio and photo blocks; each kind
            // reveals its own part of it.
            View canvasView = View.inflate(this, 2131558452, null);
            currentEditText = canvasView.findViewById(2131362228);
            currentLayout = canvasView.findViewById(2131363174);
            currentEditText.setTypeface(fontTypeface);
            currentEditText.setTextColor(textColor);
            currentEditText.requestFocus();
            childIndex = insertIndex;
            TextView lineCountView = canvasView.findViewById(2131363172);
            TextView typeLabel = canvasView.findViewById(2131363184);

            ImageView canvasImg = canvasView.findViewById(2131362415);
            canvasImg.setVisibility(View.VISIBLE);

            // Canvas drawings are stored as Base64-encoded JPEG data
            byte[] canvasbytecode = Base64.decode(encodedUris.get(AppState.canvasCount - 1), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, and the view then
            // shows nothing.
            Bitmap bitmapImg = BitmapFactory.decodeByteArray(canvasbytecode, 0, canvasbytecode.length);
            canvasImg.setImageBitmap(bitmapImg);
            // The index is captured now, so the click listener keeps pointing at this drawing
            // after later drawings raise the counter. Example: with canvasCount 3 the block shows
            // element 2 and its listener gets 2.
            int position = AppState.canvasCount - 1;

            currentEditText.setHintTextColor(hintColor);
            // Heading size in sp: h1 gives 22, h2 gives 20 and h3 gives 18; any other value keeps
            // the layout's size.
            if (headingSize.equalsIgnoreCase("h1")) {
                currentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            } else if (headingSize.equalsIgnoreCase("h2")) {
                currentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else if (headingSize.equalsIgnoreCase("h3")) {
                currentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            // Only "left", "center" and "end" change gravity, and each sets the bar and the text
            // the same way.
            if (textAlignment.equalsIgnoreCase("left")) {
                currentLayout.setGravity(Gravity.START);
                currentEditText.setGravity(Gravity.START);
            } else if (textAlignment.equalsIgnoreCase("center")) {
                currentLayout.setGravity(Gravity.CENTER);
                currentEditText.setGravity(Gravity.CENTER);
            } else if (textAlignment.equalsIgnoreCase("end")) {
                currentLayout.setGravity(Gravity.END);
                currentEditText.setGravity(Gravity.END);
            }

            // The listener gets the block, the whole list, this drawing's index and its decoded
            // bitmap.
            canvasImg.setOnClickListener(new ToggleOverflowClickListener(this, canvasView, encodedUris, position, bitmapImg));
            // Counted before the block is added, so it is the number of existing blocks.
            int totalChildren = binding.contentContainer.getChildCount();

            // Errors while wiring focus handling or resizing the bottom space are swallowed, so
            // the block is still inserted.
            try {
                currentEditText.setOnFocusChangeListener(new AddDiaryFocusListener(this, canvasView));
                updateLayoutParams();
            } catch (Exception e) {
            }

            // The same touch listener with 1 is used by photo blocks; audio blocks pass 0.
            currentEditText.setOnTouchListener(new ViewTouchListener(this, 1));

            if (action.equalsIgnoreCase("edit")) {
                // addView throws if the index exceeds the child count, so the stored position is
                // used only when it fits. Example: with 2 blocks, insert 2 appends at the end,
                // while insert 3 puts the block at the top with the text of entry 0.
                if (totalChildren != 0 && totalChildren >= insert) {
                    // The count "1" and the kind "canvace" are written into the block's own views,
                    // recording what it holds.
                    lineCountView.setText("1");
                    typeLabel.setText("canvace");
                    currentEditText.setText(textEntries.get(insert));
                    binding.contentContainer.addView(canvasView, insert);
                } else {
                    lineCountView.setText("1");
                    typeLabel.setText("canvace");
                    currentEditText.setText(textEntries.get(0));
                    binding.contentContainer.addView(canvasView, 0);
                }
            } else {
                // Same bound check for a new block; an insertIndex past the end puts the block at
                // the top.
                if (totalChildren != 0 && totalChildren >= insertIndex) {
                    binding.contentContainer.addView(canvasView, insertIndex);
                } else {
                    binding.contentContainer.addView(canvasView, 0);
                }
                lineCountView.setText("1");
                typeLabel.setText("canvace");
                // Advances only for new blocks, so the next new block lands directly below this
                // one.
                insertIndex = insertIndex + 1;
            }

            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the keyboard open so typing can start under the drawing straight away.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            currentEditText.requestFocus();
        } catch (IllegalStateException e) {
            Log.e("start_recording", "IllegalStateException: " + e.getMessage());
        } catch (Exception e) {
        }
    }

    /**
     * Builds one audio block for audioEntries[audioCount - 1], so audioCount must already count
     * the new entry. The block and its player are both tagged with that index. Afterwards
     * audioPlayerView refers to this latest block, and audioAttached turns on so onPause and
     * onDestroy reach the players of the blocks.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public final void addAudioView(int insert, String action, ArrayList<SelectUserAudioFileHelpeerClass> audioEntries) {
        try {
            View audioView = View.inflate(this, 2131558452, null);
            RelativeLayout audiRelativeLay = audioView.findViewById(2131363194);
            // Reveals the audio part of the shared block layout.
            audiRelativeLay.setVisibility(View.VISIBLE);
            audioPlayerView = audioView.findViewById(2131363192);
            currentEditText = audioView.findViewById(2131362228);
            currentLayout = audioView.findViewById(2131363174);
            audioTitleView = audioView.findViewById(2131362945);
            TextView audioPathView = audioView.findViewById(2131363185);
            TextView audioNameView = audioView.findViewById(2131363186);
            audioTitleView.setText(audioEntries.get(audioCount - 1).fileName);
            TextView lineCountView = audioView.findViewById(2131363172);
            TextView typeLabel = audioView.findViewById(2131363184);

            currentEditText.setTypeface(fontTypeface);
            currentEditText.setTextColor(textColor);
            currentEditText.setHintTextColor(hintColor);
            currentEditText.requestFocus();
            childIndex = insertIndex;

            audioPlayerView.setShareButtonVisibility(false);
            audioPlayerView.setPlayPaueseBackgroundColor(2131100578);

            audioAttached = true;
            int audioPosition = audioCount - 1;
            // The clickable area and the player both carry the entry's index as an Integer tag, so
            // handlers can find the entry in audioEntries.
            audiRelativeLay.setTag(Integer.valueOf(audioPosition));
            audioPlayerView.setTag(Integer.valueOf(audioCount - 1));
            // The player is loaded from filePath, which is also written into the path view next to
            // the name.
            String audio = audioEntries.get(audioCount - 1).filePath;
            audioPlayerView.setAudio(audio);
            String name = audioEntries.get(audioCount - 1).fileName;
            audioPathView.setText(audio);
            audioNameView.setText(name);

            // Uses textSizeValue and gravityValue rather than headingSize and textAlignment,
            // unlike canvas blocks.
            currentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeValue);
            currentLayout.setGravity(gravityValue);
            currentEditText.setGravity(gravityValue);

            // The listener receives the list, the block, the captured index and the path, so it
            // still refers to this entry after later ones are added.
            audiRelativeLay.setOnClickListener(new AudioPlaybackClickListener(this, audioEntries, audioView, audioPosition, audio));
            // Number of blocks before this one is added.
            int totalIndex = binding.contentContainer.getChildCount();

            try {
                // Focus handling for the block's text; a failure to attach it is ignored.
                currentEditText.setOnFocusChangeListener(new FocusShowListener(this, audioView));
            } catch (Exception e) {
            }

            currentEditText.setOnTouchListener(new ViewTouchListener(this, 0));

            lineCountView.setText("1");
            typeLabel.setText("audio");

            InputMethodManager iMMI = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            iMMI.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            currentEditText.requestFocus();
            // Edit mode places the block at its stored position when that fits within the current
            // child count, otherwise at the top; the text comes from textEntries at insert.
            if (action.equalsIgnoreCase("edit")) {
                if (totalIndex != 0 && totalIndex >= insert) {
                    currentEditText.setText(textEntries.get(insert));
                    binding.contentContainer.addView(audioView, insert);
                } else {
                    currentEditText.setText(textEntries.get(insert));
                    binding.contentContainer.addView(audioView, 0);
                }
            } else {
                // New blocks go at insertIndex when it fits, and the index then advances by one.
                if (totalIndex != 0 && totalIndex >= insertIndex) {
                    binding.contentContainer.addView(audioView, insertIndex);
                } else {
                    binding.contentContainer.addView(audioView, 0);
                }
                insertIndex = insertIndex + 1;
            }
            // Runs after the block is added, re-anchoring the bottom space below the content.
            updateLayoutParams();
        } catch (IllegalStateException e) {
            Log.e("start_recording", "IllegalStateException: " + e.getMessage());
        } catch (Exception e) {
        }
    }

    /**
     * Builds one photo block for the last count photos: slot k, from 1 to count, shows
     * photoItems[imageCount - count + k - 1], and that slot's photo view and path view carry the
     * same index as a tag. Example: imageCount 7 and count 3 fill three slots with photos 4, 5 and
     * 6. When photoItems is empty only the bottom space is re-anchored. A count outside 1 to 5
     * matches no case, so the block is inserted without photos or labels.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public final void addImageViews(int count, int insert, String action) {
        try {
            if (photoItems.size() != 0) {
                View imgLay = View.inflate(this, 2131558452, null);
                currentEditText = imgLay.findViewById(2131362228);
                ImageView photoView1 = imgLay.findViewById(2131362398);
                ImageView photoView2 = imgLay.findViewById(2131362399);
                ImageView photoView3 = imgLay.findViewById(2131362401);
                ImageView photoView4 = imgLay.findViewById(2131362403);
                ImageView photoView5 = imgLay.findViewById(2131362405);
                Flow flowView = imgLay.findViewById(2131362300);
                currentLayout = imgLay.findViewById(2131363174);
                TextView lineCountView = imgLay.findViewById(2131363172);
                TextView typeLabel = imgLay.findViewById(2131363184);
                TextView imgPathView1 = imgLay.findViewById(2131363185);
                TextView imgPathView2 = imgLay.findViewById(2131363186);
                TextView imgPathView3 = imgLay.findViewById(2131363187);
                TextView imgPathView4 = imgLay.findViewById(2131363188);
                TextView imgPathView5 = imgLay.findViewById(2131363189);
                TextView photoHeading = imgLay.findViewById(2131363173);
                // Photo blocks use the shared layout too, so its player is hidden here.
                VoicePlayerView albumAudioPlayer = imgLay.findViewById(2131363192);
                albumAudioPlayer.setVisibility(View.GONE);
                currentEditText.setTypeface(fontTypeface);
                currentEditText.setTextColor(textColor);
                currentEditText.setHintTextColor(hintColor);
                currentEditText.requestFocus();
                childIndex = insertIndex;
                // Blocks present before this one is inserted.
                int totalChildCount = binding.contentContainer.getChildCount();

                // Small images keep their natural size instead of being stretched
                switch (count) {
                    // Each case writes the count into lineCountView as text and as a String tag,
                    // and "images" as the kind.
                    case 1: {
                        lineCountView.setText("1");
                        typeLabel.setText("images");
                        int height1 = photoItems.get(imageCount - 1).getBitmap().getHeight();
                        int width1 = photoItems.get(imageCount - 1).getBitmap().getWidth();
                        // The slot keeps the layout's size unless the photo is wide but short:
                        // over 200 wide and under 400 high, or over 900 wide and under 2100 high,
                        // switches it to wrap content. Example: 1000x1500 wraps by the second
                        // test, 500x300 by the first, and 150x300 keeps the layout size.
                        if ((width1 > 200 && height1 < 400) || (width1 > 900 && height1 < 2100)) {
                            photoView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        String imgPath;
                        // In edit mode the path view gets the stored file path and the heading
                        // view the marker "edit". New photos have no file yet, so their path view
                        // holds the Bitmap object's string form instead.
                        if (action.equalsIgnoreCase("edit")) {
                            photoView1.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                            photoHeading.setText("edit");
                            imgPath = imageDetails.get(imageCount - 1).getPath();
                        } else {
                            photoView1.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                            imgPath = photoItems.get(imageCount - 1).getBitmap() + "";
                        }
                        imgPathView1.setText(imgPath);
                        imgPathView2.setText("delete");
                        imgPathView3.setText("delete");
                        imgPathView4.setText("delete");
                        imgPathView5.setText("delete");
                        // Flow lays out only the referenced ids, one per filled slot, growing to
                        // five ids in the five-photo case.
                        flowView.setReferencedIds(new int[]{2131362436});
                        // The path view and the photo view carry the photo's index in photoItems,
                        // so later handlers can find the photo.
                        imgPathView1.setTag(Integer.valueOf(imageCount - 1));
                        lineCountView.setTag("1");
                        photoView1.setTag(Integer.valueOf(imageCount - 1));
                        // Each photo's click listener gets the block, the count view and the path
                        // view of its own slot.
                        photoView1.setOnClickListener(new DatePickerClickListener(this, imgLay, lineCountView, imgPathView1, 0));
                        break;
                    }
                    // Two photos: slot 1 takes imageCount - 2 and slot 2 takes imageCount - 1,
                    // each size-tested the same way.
                    case 2: {
                        lineCountView.setText("2");
                        typeLabel.setText("images");
                        int height2 = photoItems.get(imageCount - 2).getBitmap().getHeight();
                        int width2 = photoItems.get(imageCount - 2).getBitmap().getWidth();
                        if ((width2 > 200 && height2 < 400) || (width2 > 900 && height2 < 2100)) {
                            photoView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height2nd = photoItems.get(imageCount - 1).getBitmap().getHeight();
                        int width2nd = photoItems.get(imageCount - 1).getBitmap().getWidth();
                        if ((width2nd > 200 && height2nd < 400) || (width2nd > 900 && height2nd < 2100)) {
                            photoView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        if (action.equalsIgnoreCase("edit")) {
                            photoHeading.setText("edit");
                            imgPathView1.setText(imageDetails.get(imageCount - 2).getPath());
                            imgPathView2.setText(imageDetails.get(imageCount - 1).getPath());
                            photoView1.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                        } else {
                            imgPathView1.setText(photoItems.get(imageCount - 2).getBitmap() + "");
                            imgPathView2.setText(photoItems.get(imageCount - 1).getBitmap() + "");
                            photoView1.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                        }
                        imgPathView3.setText("delete");
                        imgPathView4.setText("delete");
                        imgPathView5.setText("delete");
                        flowView.setReferencedIds(new int[]{2131362436, 2131362437});
                        lineCountView.setTag("2");
                        imgPathView1.setTag(Integer.valueOf(imageCount - 2));
                        imgPathView2.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setTag(Integer.valueOf(imageCount - 2));
                        photoView2.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setOnClickListener(new DateDialogCompactListener(this, imgLay, lineCountView, imgPathView1, 0));
                        photoView2.setOnClickListener(new DateDialogCompactListener(this, imgLay, lineCountView, imgPathView2, 0));
                        break;
                    }
                    // Three photos: slots 1 to 3 take imageCount - 3 up to imageCount - 1.
                    case 3: {
                        lineCountView.setText("3");
                        typeLabel.setText("images");
                        int height3 = photoItems.get(imageCount - 3).getBitmap().getHeight();
                        int width3 = photoItems.get(imageCount - 3).getBitmap().getWidth();
                        if ((width3 > 200 && height3 < 400) || (width3 > 900 && height3 < 2100)) {
                            photoView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height2nd = photoItems.get(imageCount - 2).getBitmap().getHeight();
                        int width2nd = photoItems.get(imageCount - 2).getBitmap().getWidth();
                        if ((width2nd > 200 && height2nd < 400) || (width2nd > 900 && height2nd < 2100)) {
                            photoView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height3rd = photoItems.get(imageCount - 1).getBitmap().getHeight();
                        int width3rd = photoItems.get(imageCount - 1).getBitmap().getWidth();
                        if ((width3rd > 200 && height3rd < 400) || (width3rd > 900 && height3rd < 2100)) {
                            photoView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        if (action.equalsIgnoreCase("edit")) {
                            photoHeading.setText("edit");
                            imgPathView1.setText(imageDetails.get(imageCount - 3).getPath());
                            imgPathView2.setText(imageDetails.get(imageCount - 2).getPath());
                            imgPathView3.setText(imageDetails.get(imageCount - 1).getPath());
                            photoView1.setImageBitmap(photoItems.get(imageCount - 3).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView3.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                        } else {
                            imgPathView1.setText(photoItems.get(imageCount - 3).getBitmap() + "");
                            imgPathView2.setText(photoItems.get(imageCount - 2).getBitmap() + "");
                            imgPathView3.setText(photoItems.get(imageCount - 1).getBitmap() + "");
                            photoView1.setImageBitmap(photoItems.get(imageCount - 3).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView3.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                        }
                        imgPathView4.setText("delete");
                        imgPathView5.setText("delete");
                        flowView.setReferencedIds(new int[]{2131362436, 2131362437, 2131362439});
                        lineCountView.setTag("3");
                        imgPathView1.setTag(Integer.valueOf(imageCount - 3));
                        imgPathView2.setTag(Integer.valueOf(imageCount - 2));
                        imgPathView3.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setTag(Integer.valueOf(imageCount - 3));
                        photoView2.setTag(Integer.valueOf(imageCount - 2));
                        photoView3.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setOnClickListener(new DateDialogFieldListener(this, imgLay, lineCountView, imgPathView1, 2));
                        photoView2.setOnClickListener(new DateDialogConfirmListener(this, imgLay, lineCountView, imgPathView2, 0));
                        photoView3.setOnClickListener(new DateDialogFieldListener(this, imgLay, lineCountView, imgPathView3, 0));
                        break;
                    }
                    // Four photos: slots 1 to 4 take imageCount - 4 up to imageCount - 1, and only
                    // slot 5's path view is set to "delete".
                    case 4: {
                        lineCountView.setText("4");
                        typeLabel.setText("images");
                        int height4 = photoItems.get(imageCount - 4).getBitmap().getHeight();
                        int width4 = photoItems.get(imageCount - 4).getBitmap().getWidth();
                        if ((width4 > 200 && height4 < 400) || (width4 > 900 && height4 < 2100)) {
                            photoView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height2nd = photoItems.get(imageCount - 3).getBitmap().getHeight();
                        int width2nd = photoItems.get(imageCount - 3).getBitmap().getWidth();
                        if ((width2nd > 200 && height2nd < 400) || (width2nd > 900 && height2nd < 2100)) {
                            photoView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height3rd = photoItems.get(imageCount - 2).getBitmap().getHeight();
                        int width3rd = photoItems.get(imageCount - 2).getBitmap().getWidth();
                        if ((width3rd > 200 && height3rd < 400) || (width3rd > 900 && height3rd < 2100)) {
                            photoView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height4th = photoItems.get(imageCount - 1).getBitmap().getHeight();
                        int width4th = photoItems.get(imageCount - 1).getBitmap().getWidth();
                        if ((width4th > 200 && height4th < 400) || (width4th > 900 && height4th < 2100)) {
                            photoView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        if (action.equalsIgnoreCase("edit")) {
                            photoHeading.setText("edit");
                            imgPathView1.setText(imageDetails.get(imageCount - 4).getPath());
                            imgPathView2.setText(imageDetails.get(imageCount - 3).getPath());
                            imgPathView3.setText(imageDetails.get(imageCount - 2).getPath());
                            imgPathView4.setText(imageDetails.get(imageCount - 1).getPath());
                            photoView1.setImageBitmap(photoItems.get(imageCount - 4).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 3).getBitmap());
                            photoView3.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView4.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                        } else {
                            imgPathView1.setText(photoItems.get(imageCount - 4).getBitmap() + "");
                            imgPathView2.setText(photoItems.get(imageCount - 3).getBitmap() + "");
                            imgPathView3.setText(photoItems.get(imageCount - 2).getBitmap() + "");
                            imgPathView4.setText(photoItems.get(imageCount - 1).getBitmap() + "");
                            photoView1.setImageBitmap(photoItems.get(imageCount - 4).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 3).getBitmap());
                            photoView3.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView4.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                        }
                        imgPathView5.setText("delete");
                        flowView.setReferencedIds(new int[]{2131362436, 2131362437, 2131362439, 2131362441});
                        lineCountView.setTag("4");
                        imgPathView1.setTag(Integer.valueOf(imageCount - 4));
                        imgPathView2.setTag(Integer.valueOf(imageCount - 3));
                        imgPathView3.setTag(Integer.valueOf(imageCount - 2));
                        imgPathView4.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setTag(Integer.valueOf(imageCount - 4));
                        photoView2.setTag(Integer.valueOf(imageCount - 3));
                        photoView3.setTag(Integer.valueOf(imageCount - 2));
                        photoView4.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setOnClickListener(new DatePickerClickListener(this, imgLay, lineCountView, imgPathView1, 1));
                        photoView2.setOnClickListener(new DatePickerClickListener(this, imgLay, lineCountView, imgPathView2, 1));
                        photoView3.setOnClickListener(new DatePickerClickListener(this, imgLay, lineCountView, imgPathView3, 1));
                        photoView4.setOnClickListener(new DateDialogConfirmListener(this, imgLay, lineCountView, imgPathView4, 2));
                        break;
                    }
                    // Five photos. In edit mode slot 1 is sized from the stored width and height
                    // in imageDetails rather than from its bitmap; the other slots use their
                    // bitmaps.
                    case 5: {
                        lineCountView.setText("5");
                        typeLabel.setText("images");
                        int height;
                        int width;
                        if (action.equalsIgnoreCase("edit")) {
                            height = imageDetails.get(imageCount - 5).getHeight();
                            width = imageDetails.get(imageCount - 5).getWidth();
                        } else {
                            height = photoItems.get(imageCount - 5).getBitmap().getHeight();
                            width = photoItems.get(imageCount - 5).getBitmap().getWidth();
                        }
                        if ((width > 200 && height < 400) || (width > 900 && height < 2100)) {
                            photoView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height2nd = photoItems.get(imageCount - 4).getBitmap().getHeight();
                        int width2nd = photoItems.get(imageCount - 4).getBitmap().getWidth();
                        if ((width2nd > 200 && height2nd < 400) || (width2nd > 900 && height2nd < 2100)) {
                            photoView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height3rd = photoItems.get(imageCount - 3).getBitmap().getHeight();
                        int width3rd = photoItems.get(imageCount - 3).getBitmap().getWidth();
                        if ((width3rd > 200 && height3rd < 400) || (width3rd > 900 && height3rd < 2100)) {
                            photoView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height4th = photoItems.get(imageCount - 2).getBitmap().getHeight();
                        int width4th = photoItems.get(imageCount - 2).getBitmap().getWidth();
                        if ((width4th > 200 && height4th < 400) || (width4th > 900 && height4th < 2100)) {
                            photoView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        int height5th = photoItems.get(imageCount - 1).getBitmap().getHeight();
                        int width5th = photoItems.get(imageCount - 1).getBitmap().getWidth();
                        if ((width5th > 200 && height5th < 400) || (width5th > 900 && height5th < 2100)) {
                            photoView5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        if (action.equalsIgnoreCase("edit")) {
                            photoView1.setImageBitmap(photoItems.get(imageCount - 5).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 4).getBitmap());
                            photoView3.setImageBitmap(photoItems.get(imageCount - 3).getBitmap());
                            photoView4.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView5.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                            photoHeading.setText("edit");
                            imgPathView1.setText(imageDetails.get(imageCount - 5).getPath());
                            imgPathView2.setText(imageDetails.get(imageCount - 4).getPath());
                            imgPathView3.setText(imageDetails.get(imageCount - 3).getPath());
                            imgPathView4.setText(imageDetails.get(imageCount - 2).getPath());
                            imgPathView5.setText(imageDetails.get(imageCount - 1).getPath());
                        } else {
                            photoView1.setImageBitmap(photoItems.get(imageCount - 5).getBitmap());
                            photoView2.setImageBitmap(photoItems.get(imageCount - 4).getBitmap());
                            photoView3.setImageBitmap(photoItems.get(imageCount - 3).getBitmap());
                            photoView4.setImageBitmap(photoItems.get(imageCount - 2).getBitmap());
                            photoView5.setImageBitmap(photoItems.get(imageCount - 1).getBitmap());
                            imgPathView1.setText(photoItems.get(imageCount - 5).getBitmap() + "");
                            imgPathView2.setText(photoItems.get(imageCount - 4).getBitmap() + "");
                            imgPathView3.setText(photoItems.get(imageCount - 3).getBitmap() + "");
                            imgPathView4.setText(photoItems.get(imageCount - 2).getBitmap() + "");
                            imgPathView5.setText(photoItems.get(imageCount - 1).getBitmap() + "");
                        }
                        flowView.setReferencedIds(new int[]{2131362436, 2131362437, 2131362439, 2131362441, 2131362443});
                        lineCountView.setTag("5");
                        imgPathView1.setTag(Integer.valueOf(imageCount - 5));
                        imgPathView2.setTag(Integer.valueOf(imageCount - 4));
                        imgPathView3.setTag(Integer.valueOf(imageCount - 3));
                        imgPathView4.setTag(Integer.valueOf(imageCount - 2));
                        imgPathView5.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setTag(Integer.valueOf(imageCount - 5));
                        photoView2.setTag(Integer.valueOf(imageCount - 4));
                        photoView3.setTag(Integer.valueOf(imageCount - 3));
                        photoView4.setTag(Integer.valueOf(imageCount - 2));
                        photoView5.setTag(Integer.valueOf(imageCount - 1));
                        photoView1.setOnClickListener(new DateFieldClickListener(this, imgLay, lineCountView, imgPathView1));
                        photoView2.setOnClickListener(new DateDialogConfirmListener(this, imgLay, lineCountView, imgPathView2, 1));
                        photoView3.setOnClickListener(new DateDialogFieldListener(this, imgLay, lineCountView, imgPathView3, 1));
                        photoView4.setOnClickListener(new DateDialogCompactListener(this, imgLay, lineCountView, imgPathView4, 1));
                        photoView5.setOnClickListener(new DateDialogCompactListener(this, imgLay, lineCountView, imgPathView5, 1));
                        break;
                    }
                }
                // The block's text follows textSizeValue and gravityValue, as audio blocks do.
                currentEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeValue);
                currentLayout.setGravity(gravityValue);
                currentEditText.setGravity(gravityValue);

                try {
                    // Focus handling is attached inside a try, so a failure does not stop the
                    // block from being inserted.
                    currentEditText.setOnFocusChangeListener(new EditorFocusListener(this, imgLay));
                } catch (Exception e) {
                }

                currentEditText.setOnTouchListener(new ViewTouchListener(this, 1));

                // Same placement rules as the canvas block: the stored position when it fits, else
                // the top with text entry 0.
                if (action.equalsIgnoreCase("edit")) {
                    if (totalChildCount != 0 && totalChildCount >= insert) {
                        currentEditText.setText(textEntries.get(insert));
                        binding.contentContainer.addView(imgLay, insert);
                    } else {
                        currentEditText.setText(textEntries.get(0));
                        binding.contentContainer.addView(imgLay, 0);
                    }
                } else {
                    if (totalChildCount != 0 && totalChildCount >= insertIndex) {
                        binding.contentContainer.addView(imgLay, insertIndex);
                    } else {
                        binding.contentContainer.addView(imgLay, 0);
                    }
                    // Advances so the next new block lands below this one.
                    insertIndex++;
                }

                InputMethodManager imMI = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imMI.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                currentEditText.requestFocus();
            }
            // Runs whether or not a block was built.
            updateLayoutParams();
        } catch (IllegalStateException e) {
            Log.e("start_recording", "IllegalStateException: " + e.getMessage());
        } catch (Exception e) {
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog for leaving an entry that is not being edited.
     * The close area dismisses it through DialogDismissListener, and the confirm area is handed to
     * FinishClickListener with this activity. The window background is made transparent so only
     * the layout's own shape shows.
     */
    public final void showExitConfirmation() {
        View dialog_view = LayoutInflater.from(this).inflate(2131558514, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(dialog_view);
        RelativeLayout textLayClose = dialog_view.findViewById(2131362689);
        RelativeLayout okButton = dialog_view.findViewById(2131363218);
        TextView promptText = dialog_view.findViewById(2131363108);
        TextView bodyText = dialog_view.findViewById(2131363151);
        TextView action1Text = dialog_view.findViewById(2131363125);
        promptText.setText(2131952254);
        action1Text.setText(2131951784);
        bodyText.setText(2131951825);
        alertDialog.setCancelable(false);

        AlertDialog dialog = alertDialog.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        textLayClose.setOnClickListener(new DialogDismissListener(dialog, 1));
        okButton.setOnClickListener(new FinishClickListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Applies a style to every block in contentContainer: gravity on both the bar and the text,
     * size in sp, text color, typeface and hint color. The hint is set twice and the second call
     * wins, so hints end up in hintColor. Every child must contain both ids, as blocks built from
     * the shared block layout do.
     */
    public final void applyTextStyle(int textColor, int hintColor, Typeface typeface, int gravity, int textSize) {
        int childCount = binding.contentContainer.getChildCount();
        if (childCount != 0) {
            for (int index = 0; index < childCount; index++) {
                View child = binding.contentContainer.getChildAt(index);
                TextView bodyEdit = child.findViewById(2131362228);
                LinearLayout barContainer = child.findViewById(2131363174);
                barContainer.setGravity(gravity);
                bodyEdit.setGravity(gravity);
                bodyEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                bodyEdit.setTextColor(textColor);
                bodyEdit.setHintTextColor(textColor);
                bodyEdit.setTypeface(typeface);
                bodyEdit.setHintTextColor(hintColor);
            }
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with nothing focused it does
     * nothing.
     */
    public final void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Decodes the image at the given URI, downscales it and rotates it upright before adding it to photoItems.
    public final void addImageFromUri(String imageUri) {
        try {
            // Looks up the file path behind the URI, which is needed only to read the EXIF
            // orientation.
            String[] columns = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(Uri.parse(imageUri), columns, null, null, null);
            // With no cursor nothing is added, so callers find photoItems.size() below imageCount
            // and skip building the block.
            if (cursor != null) {
                cursor.moveToFirst();
                int rotate = 0;
                String filePath = cursor.getString(cursor.getColumnIndex(columns[0]));
                cursor.close();
                ContentResolver contentResolver = getContentResolver();
                Uri uri = Uri.parse(imageUri);
                InputStream input = contentResolver.openInputStream(uri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions into options without allocating pixels;
                // the stream is then reopened for the real decode because this pass consumed it.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(input, null, options);
                input.close();
                // Pixel budget of 400000. The loop finds the smallest integer scale with
                // width*height/scale^2 at or under it. Example: 4000x3000 is 12000000 pixels;
                // scale 5 gives 480000 and scale 6 gives 333333, so the loop stops at 6.
                int maxroi = 400000;
                int scale = 1;
                // Find the sample size that brings the image under the pixel limit
                while ((options.outWidth * options.outHeight) * (1 / Math.pow(scale, 2)) > maxroi) {
                    scale++;
                }
                input = contentResolver.openInputStream(uri);
                Bitmap bitmap;
                // A photo already within budget is decoded at full size. Otherwise the scale is
                // stepped back by one so the sample keeps more pixels than needed, and
                // createScaledBitmap then trims it to about the budget with the aspect ratio kept.
                if (scale > 1) {
                    scale--;
                    options = new BitmapFactory.Options();
                    // BitmapFactory rounds inSampleSize down to a power of two. Continuing the
                    // example, 5 acts as 4 and yields 1000x750.
                    options.inSampleSize = scale;
                    Bitmap sampled = BitmapFactory.decodeStream(input, null, options);
                    double y = sampled.getHeight();
                    double x = sampled.getWidth();
                    // Height becomes sqrt(budget / aspect) and width becomes height times aspect.
                    // Example: 1000x750 has aspect 1.333, so height is sqrt(300000), truncated to
                    // 547, and width is 730, about 399000 pixels.
                    double scaleFactor = Math.sqrt(maxroi / (x / y));
                    bitmap = Bitmap.createScaledBitmap(sampled, (int) (scaleFactor / y * x), (int) scaleFactor, true);
                    // The sampled bitmap is recycled once the scaled copy exists, freeing its
                    // pixel memory.
                    sampled.recycle();
                } else {
                    bitmap = BitmapFactory.decodeStream(input);
                }
                input.close();

                try {
                    ExifInterface exif = new ExifInterface(filePath);
                    int orient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    // Only the three pure rotations are handled; other orientation values,
                    // including mirrored ones, leave the photo unrotated.
                    switch (orient) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // Applies the rotation with filtering; with 0 degrees the image is unchanged.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);


                // Records the insertIndex current at decode time alongside the bitmap.
                BitmapItem newItemPhoto = new BitmapItem(bitmap, insertIndex);
                photoItems.add(newItemPhoto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a stored entry for editing. It copies the model from AppState.currentDiaryStore into
     * the editor fields, takes the block, image and audio lists from intent extras, reloads each
     * photo from its file, fills the header and mood image, and then rebuilds the blocks in order.
     * The store and the three extras must be present; a missing one throws, and onCreate, which
     * wraps the call, stops populating at that point.
     */
    public final void populateFromDiary() {
        int position = 0;
        currentDiary = AppState.currentDiaryStore;
        viewDetails = getIntent().getParcelableArrayListExtra("ARRAYLIST_View");
        imageDetails = getIntent().getParcelableArrayListExtra("ARRAYLIST_images");
        audioEntries = getIntent().getParcelableArrayListExtra("ARRAYLIST_audio");

        fontStyle = currentDiary.background;
        moodKey = currentDiary.emoji;
        heading = currentDiary.txtTitle;
        notes = currentDiary.txtDescription;
        dayDate = currentDiary.txtDayDate;
        dayOfWeek = currentDiary.txtDayOfWeek;
        monthValue = currentDiary.txtDigitDate;
        monthName = currentDiary.txtMonth;
        year = currentDiary.txtYear;
        themeName = currentDiary.txtColor;
        fontName = currentDiary.txtFont;
        alignmentDefault = currentDiary.txtGravity;
        headingDefault = currentDiary.txtHeading;
        canvasImages = currentDiary.canvaceList;
        textEntries = currentDiary.viewsTxt;
        diaryId = currentDiary.id;
        diaryTimestamp = currentDiary.date;

        // Photos are reloaded at full resolution from their stored paths, not downscaled as new
        // photos are. A file that fails with IOException is skipped, which leaves photoItems
        // shorter than the image counts in viewDetails.
        for (int imageIndex = 0; imageIndex < imageDetails.size(); imageIndex++) {
            try {
                ContentResolver contentResolver = getContentResolver();
                String imagePath = imageDetails.get(imageIndex).path;
                Bitmap iconBitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.fromFile(new File(imagePath)));
                iconBitmap.getHeight();
                iconBitmap.getWidth();
                BitmapItem photoItem = new BitmapItem(iconBitmap, 0);
                photoItems.add(photoItem);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        binding.yearText.setText(year);
        binding.dayText.setText(dayDate);
        binding.monthText.setText(monthName);
        binding.dayOfWeekText.setText(dayOfWeek);
        binding.notesEdit.setText(notes);
        binding.headingEdit.setText(heading);

        // Mood keys map to the same drawables the mood buttons use in onClick; an unknown key
        // leaves the image as the layout defines it.
        switch (moodKey) {
            case "hahaha":
                Glide.with(this).load(2131231216).into(binding.moodImage);
                break;
            case "feeling_good":
                Glide.with(this).load(2131231215).into(binding.moodImage);
                break;
            case "ill":
                Glide.with(this).load(2131231218).into(binding.moodImage);
                break;
            case "sad":
                Glide.with(this).load(2131231225).into(binding.moodImage);
                break;
            case "angry":
                Glide.with(this).load(2131231214).into(binding.moodImage);
                break;
            case "happy":
                Glide.with(this).load(2131231217).into(binding.moodImage);
                break;
            case "smile":
                Glide.with(this).load(2131231226).into(binding.moodImage);
                break;
            case "yummy":
                Glide.with(this).load(2131231227).into(binding.moodImage);
                break;
            default:
                break;
        }
        // Each descriptor first raises its kind's counter by its count and then builds the block
        // at the descriptor's position, so every block takes the next slice of its list. Example:
        // images "2", audio "1", images "3" gives photos 0-1, audio entry 0, then photos 2-4.
        for (; position < viewDetails.size(); position++) {
            String kind = viewDetails.get(position).title;
            String count = viewDetails.get(position).description;
            // Blocks are added in descriptor order, so the position equals the current child count
            // and each block is appended; kinds other than these three get no block.
            if (kind.equalsIgnoreCase("audio")) {
                int addedAudio = Integer.parseInt(count);
                audioCount += addedAudio;
                addAudioView(position, "edit", audioEntries);
            } else if (kind.equalsIgnoreCase("images")) {
                int imgCount = Integer.parseInt(count);
                imageCount += imgCount;
                addImageViews(imgCount, position, "edit");
            } else if (kind.equalsIgnoreCase("canvace")) {
                // Canvas counts go into the shared AppState counter, and addCanvasView shows the
                // drawing at the new total minus one.
                int addedCanvas = Integer.parseInt(count);
                AppState.canvasCount += addedCanvas;
                addCanvasView(position, "edit", canvasImages);
            }
        }
    }

    /**
     * Imports content shared into the app, in this order of priority: photos from "ARRAYLIST_img",
     * a single image URI in "img", audio in "audio", and finally text in "txt" for the notes. All
     * four extras must be present, since a null list or string throws, and onCreate wraps the call
     * and ignores the failure.
     */
    public final void handleSharedIntent() {
        pickedImageUris = getIntent().getParcelableArrayListExtra("ARRAYLIST_img");
        String audioUriString = getIntent().getStringExtra("audio");
        String imageUriString = getIntent().getStringExtra("img");
        String notesText = getIntent().getStringExtra("txt");
        // Cleared first so a later onCreate does not import the same content again.
        AppState.sourceAction = "";

        if (pickedImageUris.size() > 0) {
            int addedImageCount = 0;
            // At most five photos are probed, the most one block holds. Each is bounds-decoded
            // first; a stream that is not an image leaves the dimensions at -1, and only photos
            // with positive width and height are counted and decoded.
            if (pickedImageUris.size() < 5) {
                for (int imageIndex = 0; imageIndex < pickedImageUris.size(); imageIndex++) {
                    Uri imageUri = pickedImageUris.get(imageIndex);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
                        BitmapFactory.decodeStream(stream, null, options);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int imageHeight = options.outHeight;
                    if (options.outWidth > 0 && imageHeight > 0) {
                        addedImageCount++;
                        addImageFromUri(imageUri.toString());
                    }
                }
                // The block is built only if every counted photo actually decoded.
                imageCount += addedImageCount;
                if (photoItems.size() == imageCount) {
                    addImageViews(addedImageCount, 0, "");
                }
            } else {
                // Same probing as above, limited to the first five URIs.
                for (int imageIndex = 0; imageIndex < 5; imageIndex++) {
                    Uri imageUri = pickedImageUris.get(imageIndex);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
                        BitmapFactory.decodeStream(stream, null, options);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int imageHeight = options.outHeight;
                    if (options.outWidth > 0 && imageHeight > 0) {
                        addedImageCount++;
                        addImageFromUri(imageUri.toString());
                    }
                }
                // Example: 7 shared, the first 5 probed, one not an image, so 4 are counted and
                // one block of 4 is built.
                imageCount += addedImageCount;
                if (photoItems.size() == imageCount) {
                    addImageViews(addedImageCount, 0, "");
                }
            }
        } else {
            if (imageUriString.equalsIgnoreCase("")) {
                if (!audioUriString.equalsIgnoreCase("")) {
                    Uri audioUri = Uri.parse(audioUriString);
                    String scheme = audioUri.getScheme();
                    String[] projection;
                    // The content and file schemes both ask for the DATA column; the stored path,
                    // not the URI, becomes the audio entry.
                    if ("content".equals(scheme)) {
                        projection = new String[]{MediaStore.Audio.Media.DATA};
                    } else if ("file".equals(scheme)) {
                        projection = new String[]{MediaStore.Audio.Media.DATA};
                    } else {
                        projection = null;
                    }
                    Cursor cursor = getContentResolver().query(audioUri, projection, null, null, null);
                    String audioFilePath = null;
                    // When the provider gives no row or no DATA column, the path stays null and no
                    // audio entry is added.
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(projection[0]);
                        if (columnIndex >= 0) {
                            audioFilePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    if (audioFilePath != null) {
                        // Counter and list grow together, and the block is built only when they
                        // match.
                        audioCount++;
                        SelectUserAudioFileHelpeerClass audioModel = new SelectUserAudioFileHelpeerClass(audioFilePath, "audio");
                        audioEntries.add(audioModel);
                        if (audioEntries.size() == audioCount) {
                            addAudioView(0, "", audioEntries);
                            return;
                        }
                    }
                    return;
                }
                // Text is used only when neither an image nor audio was shared.
                if (!notesText.equalsIgnoreCase("")) {
                    binding.notesEdit.setText(notesText);
                }
                return;
            }
            // Single shared image: probed for dimensions, decoded, and shown as a one-photo block
            // at insertIndex.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream stream = getContentResolver().openInputStream(Uri.parse(imageUriString))) {
                BitmapFactory.decodeStream(stream, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int imageHeight = options.outHeight;
            if (options.outWidth <= 0 || imageHeight <= 0) {
                return;
            }
            addImageFromUri(imageUriString);
            imageCount++;
            if (photoItems.size() == imageCount) {
                addImageViews(1, 0, "");
            }
        }
    }

    /**
     * Opens a black full-screen viewer for one photo of a block. The photo index comes from the
     * Integer tag on imgLay, and Glide loads photoItems at that index when it exists. Only the
     * next control is shown; delete and share are hidden. The next control hands the dialog,
     * block, photo count, path view and count view to DeleteStageClickListener. A view without a
     * tag fails unboxing with NullPointerException, which is caught, and no dialog appears.
     */
    @SuppressLint("SetTextI18n")
    public final void showImageFullscreen(TextView countView, View imgLay, int photoCount, TextView pathView) {
        try {
            View imageDialogLayView = LayoutInflater.from(this).inflate(2131558686, null);
            AlertDialog.Builder imagePickerDialog = new AlertDialog.Builder(this, 2132017546);
            imagePickerDialog.setView(imageDialogLayView);
            imagePickerDialog.setCancelable(true);
            ImageView photoView = imageDialogLayView.findViewById(2131362456);
            LinearLayout nextImgLay = imageDialogLayView.findViewById(2131362457);
            LinearLayout backImgLay = imageDialogLayView.findViewById(2131362412);
            LinearLayout shareLay = imageDialogLayView.findViewById(2131362922);
            LinearLayout deleteLay = imageDialogLayView.findViewById(2131362859);
            nextImgLay.setVisibility(View.VISIBLE);
            deleteLay.setVisibility(View.GONE);
            shareLay.setVisibility(View.GONE);
            // In right-to-left locales the back control is mirrored so its arrow points the other
            // way.
            if (isRtl) {
                backImgLay.setScaleX(-1);
            }
            AlertDialog dialog = imagePickerDialog.create();
            // A black window background frames the photo.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
            backImgLay.setOnClickListener(new ViewClickListener(dialog, 2));
            nextImgLay.setOnClickListener(new DeleteStageClickListener(this, dialog, imgLay, photoCount, pathView, countView));
            // An index at or beyond the list size leaves the viewer empty instead of throwing.
            if (photoItems.size() > (Integer) imgLay.getTag()) {
                Glide.with(this).load(photoItems.get((Integer) imgLay.getTag()).bitmap).into(photoView);
            }
            dialog.show();
        } catch (IllegalStateException e) {
            Log.e("start_recording", "IllegalStateException: " + e.getMessage());
        } catch (NullPointerException e) {
            DiaryModelClass diaryStore2 = AppState.currentDiaryStore;
        } catch (Exception e) {
        }
    }

    /**
     * Writes each photo as a JPEG into the app-private "imageDir", then stores the entry through
     * the repository on a single-thread executor and waits for it. It then raises the save counter
     * and returns to the dashboard. savingDialog must already exist, since showLottieDialog creates
     * it.
     */
    public final void saveDiary() {
        // Each photo goes to its own file, named by the current time in milliseconds with a .jpg
        // extension, inside the app-private directory that getDir returns.
        for (int i = 0; i < photoItems.size(); i++) {
            Bitmap bitmap = photoItems.get(i).bitmap;
            int imageIndex = photoItems.get(i).position;
            int height = photoItems.get(i).bitmap.getHeight();
            int width = photoItems.get(i).bitmap.getWidth();
            long timestamp = System.currentTimeMillis();
            File directory = new ContextWrapper(getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, timestamp + ".jpg");
            if (!file.exists()) {
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    Objects.requireNonNull(bitmap);
                    // Quality 100 keeps the JPEG as close to the bitmap as the format allows; the
                    // stream is flushed and closed before the path is recorded.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // In edit mode no new record is created here; the continue skips the append
                    // below.
                    if (AppState.editMode.equalsIgnoreCase("edit")) {
                        // Fill the first placeholder entry with the saved file path
                        for (int j = 0; j < newImageDetails.size(); j++) {
                            if (newImageDetails.get(j).path.equalsIgnoreCase("insert")) {
                                newImageDetails.get(j).path = file.getAbsolutePath();
                                break;
                            }
                        }
                        continue;
                    }
                    // New entries keep the index recorded when the photo was decoded, together
                    // with the bitmap's current width and height.
                    AddImagesUriHeleperClasss imagesList = new AddImagesUriHeleperClasss(imageIndex, width, height, file.getAbsolutePath());
                    newImageDetails.add(imagesList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Cleared before leaving so onResume's PIN check is no longer held back by a save in
        // progress.
        AppState.saveInProgress = false;
        savingDialog.dismiss();

        // Edit mode clears the flag and builds the model with the same arguments as a new entry,
        // then sets its id so the update replaces the stored row.
        if (AppState.editMode.equalsIgnoreCase("edit")) {
            AppState.editMode = "";
            DiaryModelClass update = new DiaryModelClass(fontStyle, moodKey, heading, notes, dayDate, dayOfWeek, monthName, year, themeName, fontName, alignmentDefault, headingDefault, canvasImages, recordedAudio, newImageDetails, textEntries, viewDetails, monthValue, diaryTimestamp);
            update.id = diaryId;
            DiaryRepository diaryRepository = diaryViewModel.repository;
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // The update runs on a worker thread while this thread waits on future.get(), so the
            // row is written before the dashboard opens. Failures are swallowed, and the executor
            // is shut down either way.
            Future<?> future = executorService.submit(new DiaryRepository.UpdateCallable(diaryRepository.dao, update));
            try {
                future.get();
            } catch (Exception e) {
            } finally {
                executorService.shutdown();
            }
        } else {
            // A new entry has no id set. The insert callable runs the same way, and edit mode is
            // cleared after it.
            DiaryModelClass diaryModelClass = new DiaryModelClass(fontStyle, moodKey, heading, notes, dayDate, dayOfWeek, monthName, year, themeName, fontName, alignmentDefault, headingDefault, canvasImages, recordedAudio, newImageDetails, textEntries, viewDetails, monthValue, diaryTimestamp);
            DiaryRepository diaryRepository = diaryViewModel.repository;
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Future<?> future = executorService.submit(new DiaryRepository.InsertCallable(diaryRepository.dao, diaryModelClass));
            try {
                future.get();
            } catch (Exception e) {
            } finally {
                executorService.shutdown();
            }
            AppState.editMode = "";
        }
        // Save counter kept in preferences and written with apply(). Example: a stored 7 becomes
        // 8, and 8 % 4 == 0 sets showHm.
        int saveCounterValue = prefs.sharedPreferences.getInt("save_count", 0);
        saveCounterValue = saveCounterValue + 1;
        SharedPreferences.Editor editor = prefs.editor;
        editor.putInt("save_count", saveCounterValue);
        editor.apply();

        // Every fourth save shows an interstitial on the dashboard
        boolean dataStatus;
        if (saveCounterValue % 4 == 0) {
            dataStatus = true;
        } else {
            dataStatus = false;
        }

        Intent myintent = new Intent(this, DashBoardScreenActivity.class);
        myintent.putExtra("showHm", dataStatus);
        if (dataStatus) {
            com.zipoapps.premiumhelper.d_2.a_2.a().g();
        }
        AnalyticsHelper.track(this);
        startActivity(myintent);
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so the dashboard started here is what remains.
        finishAffinity();
    }

    /**
     * Opens the album picker with a limit based on how many photos the entry holds. Ten photos
     * show a message and open nothing; more than five allow 10 minus that count, at least one;
     * five or fewer allow five. Example: seven photos leave room for three. AlbumConfig is static,
     * so it is reset and filled in again before each launch.
     */
    public final void openPhotoPicker() {
        cachedBitmaps.clear();
        byte[] decodedImage = Base64.decode("123456", Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);
        // One element per photo whose bitmap is set; only the resulting size matters below.
        for (int y = 0; y < photoItems.size(); y++) {
            if (photoItems.get(y).bitmap != null) {
                cachedBitmaps.add(bitmap);
            }
        }
        int validImageCount = cachedBitmaps.size();
        if (validImageCount == 10) {
            Toast.makeText(this, 2131951910, Toast.LENGTH_SHORT).show();
        } else if (validImageCount > 5) {
            AlbumLauncher appLauncher = new AlbumLauncher(this);
            LifecycleScopes builder = new LifecycleScopes(0);
            AlbumConfig.reset();
            AlbumConfig.imageEngine = builder;
            CrossProcessLock lock = new CrossProcessLock(appLauncher);
            int imagesToSelect = 10 - validImageCount;
            // Covers counts above ten: eleven photos would give -1, which becomes 1.
            if (imagesToSelect <= 0) {
                imagesToSelect = 1;
            }
            AlbumConfig.maxCount = imagesToSelect;
            AlbumConfig.pickMode = 1;
            lock.openAlbum();
        } else {
            AlbumLauncher appLauncher = new AlbumLauncher(this);
            LifecycleScopes builder = new LifecycleScopes(0);
            AlbumConfig.reset();
            AlbumConfig.imageEngine = builder;
            CrossProcessLock lock = new CrossProcessLock(appLauncher);
            AlbumConfig.maxCount = 5;
            AlbumConfig.pickMode = 1;
            lock.openAlbum();
        }
    }

    /**
     * Shows the save animation chosen by AppState.themeKey, falling back to theme "1". The dialog
     * is kept in savingDialog so that saveDiary can dismiss it.
     */
    public final void showLottieDialog() {
        View dialog_view = LayoutInflater.from(this).inflate(2131558688, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, 2132017546);
        alertDialog.setView(dialog_view);
        alertDialog.setCancelable(true);

        LottieAnimationView lottieBottomView = dialog_view.findViewById(2131362170);
        if (AppState.themeKey.equalsIgnoreCase("1")) {
            lottieBottomView.setAnimation(2131886080);
        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
            lottieBottomView.setAnimation(2131886095);
        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
            lottieBottomView.setAnimation(2131886084);
        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
            lottieBottomView.setAnimation(2131886090);
        } else if (AppState.themeKey.equalsIgnoreCase("5")) {
            lottieBottomView.setAnimation(2131886087);
        } else if (AppState.themeKey.equalsIgnoreCase("6")) {
            lottieBottomView.setAnimation(2131886088);
        } else {
            lottieBottomView.setAnimation(2131886080);
        }

        savingDialog = alertDialog.create();
        Window window = savingDialog.getWindow();
        Objects.requireNonNull(window);
        // A transparent window lets only the animation show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        savingDialog.show();
        hideKeyboard();

        // AddDiaryRunnable runs on this thread's looper 2000 ms after the dialog appears.
        new Handler().postDelayed(new AddDiaryRunnable(this, 1), 2000);
    }

    /**
     * Entry point for confirming the save from elsewhere; it does the same as tapping the save
     * button.
     */
    public final void onDialogConfirmed() {
        showLottieDialog();
    }

    /**
     * Re-anchors bottomSpace (id 2131362554) directly below contentContainer (id 2131362722), full
     * width and 200 high. The new params replace any rules the layout gave the view, and the 200
     * is in pixels, as RelativeLayout.LayoutParams takes.
     */
    public final void updateLayoutParams() {
        LinearLayout view = findViewById(2131362554);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200);
        layoutParams.addRule(RelativeLayout.BELOW, 2131362722);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Shares one image file through the system chooser. The file is exposed as a content URI from
     * FileProvider under this app's provider authority, which must match the provider declared for
     * the app, and the read grant lets the receiving app open it. The VM policy is replaced with
     * an empty one, which turns off all VM policy checks for the rest of the process.
     */
    public final void sharePhoto(File photo) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Uri bmpUri = FileProvider.getUriForFile(this, "com.cc.diary.diarywithlock.provider", photo);
        Intent iii = new Intent(Intent.ACTION_SEND);
        iii.setType("image/*");
        iii.putExtra(Intent.EXTRA_STREAM, bmpUri);
        iii.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(iii, getString(2131952199)));
    }

    /**
     * Uses the same dialog layout as showExitConfirmation, with a sad image and other texts, and
     * is shown when an edited entry has changes. Close goes to DialogClickListener and confirm to
     * DiaryClickListener, both given this activity and the dialog.
     */
    public final void showDiscardDialog() {
        View dialog_view = LayoutInflater.from(this).inflate(2131558514, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(dialog_view);
        RelativeLayout textLayClose = dialog_view.findViewById(2131362689);
        RelativeLayout okButton = dialog_view.findViewById(2131363218);
        TextView promptText = dialog_view.findViewById(2131363108);
        TextView bodyText = dialog_view.findViewById(2131363151);
        TextView action1Text = dialog_view.findViewById(2131363125);
        ImageView sadImg = dialog_view.findViewById(2131362422);
        sadImg.setImageResource(2131231189);
        promptText.setText(2131952292);
        action1Text.setText(2131951825);
        bodyText.setText(2131951896);
        alertDialog.setCancelable(false);

        Dialog dialog = alertDialog.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        textLayClose.setOnClickListener(new DialogClickListener(1, this, dialog));
        okButton.setOnClickListener(new DiaryClickListener(2, this, dialog));
        dialog.show();
    }

    /**
     * Colors the header date texts, heading and notes; only the two edit fields get a hint color.
     */
    public final void applyTextColor(int textColor, int hintColor) {
        binding.yearText.setTextColor(textColor);
        binding.dayText.setTextColor(textColor);
        binding.monthText.setTextColor(textColor);
        binding.dayOfWeekText.setTextColor(textColor);
        binding.notesEdit.setTextColor(textColor);
        binding.headingEdit.setTextColor(textColor);
        binding.notesEdit.setHintTextColor(hintColor);
        binding.headingEdit.setHintTextColor(hintColor);
    }

    /**
     * Dispatches taps by view id for every view onCreate registers. Ids that match no branch, such
     * as fragmentContainer and emojiPanel, are consumed with no effect.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();

        // 2131362554 is bottomSpace; tapping it or 2131361888 brings back the tool strip in place
        // of the fragment container.
        if (id == 2131361888 || id == 2131362554) {
            toolbarHidden = false;
            binding.toolsRecycler.setVisibility(View.VISIBLE);
            binding.fragmentContainer.setVisibility(View.GONE);
        } else if (id == 2131361890) {
            if (!fragmentActive) {
                keyboardFlag = false;
                binding.emojiPanel.setVisibility(View.GONE);
                binding.emojiOverlay.setVisibility(View.GONE);
                binding.topBar.setElevation(8f);
                binding.toolsRecycler.setElevation(8f);
            }
        } else if (id == 2131362149 || id == 2131362419 || id == 2131363100 || id == 2131363102 || id == 2131363105) {
            // The picker starts on today's date using the theme's dialog style. The chosen date is
            // handled in DiaryDateSetListener.
            Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(this, themeStyleRes, new DiaryDateSetListener(this, calendar), yy, mm, dd).show();
        } else if (id == 2131362348) {
            if (AppState.editMode.equalsIgnoreCase("edit")) {
                if (contentChanged) {
                    showDiscardDialog();
                } else {
                    AppState.editMode = "";
                    startActivity(new Intent(this, DashBoardScreenActivity.class));
                    finishAffinity();
                }
            } else {
                showExitConfirmation();
            }
        } else if (id == 2131362424) {
            keyboardFlag = true;
            contentChanged = true;
            binding.emojiPanel.setVisibility(View.VISIBLE);
            binding.emojiOverlay.setVisibility(View.VISIBLE);
            binding.topBar.setElevation(0f);
            binding.toolsRecycler.setElevation(0f);
        } else if (id == 2131362856) {
            showLottieDialog();
        } else if (id == 2131362360) {
            moodKey = "angry";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231214);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        } else if (id == 2131362361) {
            moodKey = "feeling_good";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231215);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        } else if (id == 2131362362) {
            moodKey = "hahaha";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231216);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        } else if (id == 2131362363) {
            moodKey = "happy";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231217);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        } else if (id == 2131362364) {
            moodKey = "ill";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231218);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        } else if (id == 2131362365) {
            moodKey = "sad";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231225);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        } else if (id == 2131362366) {
            moodKey = "smile";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231226);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        } else if (id == 2131362367) {
            moodKey = "yummy";
            keyboardFlag = false;
            binding.moodImage.setImageResource(2131231227);
            binding.emojiPanel.setVisibility(View.GONE);
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.topBar.setElevation(8f);
            binding.toolsRecycler.setElevation(8f);
        }
    }

    /**
     * Applies the saved theme, binds views, registers the result launchers, the back handler and
     * the view-model observers, and resets the shared lists and counters. It then loads content:
     * shared content when AppState.sourceAction is "share", a stored entry when AppState.editMode
     * is "edit", and today's date for a new entry. Finally it may launch the PIN screen and
     * focuses the heading with the keyboard shown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // From API 33 (TIRAMISU) photo and audio access use READ_MEDIA_IMAGES and
        // READ_MEDIA_AUDIO; earlier releases use READ_EXTERNAL_STORAGE for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            photoPermission = new MultiplePermissionsRequester(this, new String[]{"android.permission.READ_MEDIA_IMAGES"});
        } else {
            photoPermission = new MultiplePermissionsRequester(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = new MultiplePermissionsRequester(this, new String[]{"android.permission.READ_MEDIA_AUDIO"});
        } else {
            storagePermission = new MultiplePermissionsRequester(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
        audioPermission = new MultiplePermissionsRequester(this, new String[]{"android.permission.RECORD_AUDIO"});

        prefs = new AppPreferences(this);
        themePick = prefs.sharedPreferences.getString("theme_pick", "");

        // setTheme must run before super.onCreate and inflation for the theme to apply. Each theme
        // id also fixes AppState.themeKey, read later for icons, colors and the save animation,
        // along with the date picker style, and an unknown id uses theme 1.
        if (themePick != null) {
            if (themePick.equalsIgnoreCase("1")) {
                setTheme(2132017920);
                AppState.themeKey = "1";
                themeStyleRes = 2132017494;
            } else if (themePick.equalsIgnoreCase("2")) {
                setTheme(2132017922);
                AppState.themeKey = "2";
                themeStyleRes = 2132017499;
            } else if (themePick.equalsIgnoreCase("3")) {
                setTheme(2132017835);
                AppState.themeKey = "3";
                themeStyleRes = 2132017495;
            } else if (themePick.equalsIgnoreCase("4")) {
                setTheme(2132017844);
                AppState.themeKey = "4";
                themeStyleRes = 2132017498;
            } else if (themePick.equalsIgnoreCase("5")) {
                setTheme(2132017836);
                AppState.themeKey = "5";
                themeStyleRes = 2132017496;
            } else if (themePick.equalsIgnoreCase("6")) {
                setTheme(2132017837);
                AppState.themeKey = "6";
                themeStyleRes = 2132017497;
            } else {
                setTheme(2132017920);
                AppState.themeKey = "1";
                themeStyleRes = 2132017494;
            }
        } else {
            setTheme(2132017920);
        }

        super.onCreate(savedInstanceState);

        // Bind the layout views, failing with the id of the first one that is missing
        View view = getLayoutInflater().inflate(2131558428, null, false);
        AddDiaryBinding inflated = null;
        // missingId is advanced before each lookup so the exception below names the first absent
        // view. Ids checked without being kept must still exist in the layout.
        int missingId = 2131361887;
        bind:
        {
            RecyclerView toolsRecycler = ViewBindings.findChildViewById(view, 2131361887);
            if (toolsRecycler == null) break bind;
            RelativeLayout root = (RelativeLayout) view;
            missingId = 2131361889;
            if (ViewBindings.findChildViewById(view, 2131361889) == null) break bind;
            missingId = 2131361890;
            RelativeLayout emojiOverlay = ViewBindings.findChildViewById(view, 2131361890);
            if (emojiOverlay == null) break bind;
            missingId = 2131362009;
            if (ViewBindings.findChildViewById(view, 2131362009) == null) break bind;
            missingId = 2131362030;
            RelativeLayout topBar = ViewBindings.findChildViewById(view, 2131362030);
            if (topBar == null) break bind;
            missingId = 2131362056;
            if (ViewBindings.findChildViewById(view, 2131362056) == null) break bind;
            missingId = 2131362149;
            RelativeLayout dateLayout = ViewBindings.findChildViewById(view, 2131362149);
            if (dateLayout == null) break bind;
            missingId = 2131362230;
            EditText notesEdit = ViewBindings.findChildViewById(view, 2131362230);
            if (notesEdit == null) break bind;
            missingId = 2131362231;
            LinearLayout fieldsLayout = ViewBindings.findChildViewById(view, 2131362231);
            if (fieldsLayout == null) break bind;
            missingId = 2131362233;
            EditText headingEdit = ViewBindings.findChildViewById(view, 2131362233);
            if (headingEdit == null) break bind;
            missingId = 2131362237;
            if (ViewBindings.findChildViewById(view, 2131362237) == null) break bind;
            missingId = 2131362238;
            RelativeLayout emojiPanel = ViewBindings.findChildViewById(view, 2131362238);
            if (emojiPanel == null) break bind;
            missingId = 2131362348;
            RelativeLayout backButton = ViewBindings.findChildViewById(view, 2131362348);
            if (backButton == null) break bind;
            missingId = 2131362360;
            ImageView angryButton = ViewBindings.findChildViewById(view, 2131362360);
            if (angryButton == null) break bind;
            missingId = 2131362361;
            ImageView feelingGoodButton = ViewBindings.findChildViewById(view, 2131362361);
            if (feelingGoodButton == null) break bind;
            missingId = 2131362362;
            ImageView hahahaButton = ViewBindings.findChildViewById(view, 2131362362);
            if (hahahaButton == null) break bind;
            missingId = 2131362363;
            ImageView happyButton = ViewBindings.findChildViewById(view, 2131362363);
            if (happyButton == null) break bind;
            missingId = 2131362364;
            ImageView illButton = ViewBindings.findChildViewById(view, 2131362364);
            if (illButton == null) break bind;
            missingId = 2131362365;
            ImageView sadButton = ViewBindings.findChildViewById(view, 2131362365);
            if (sadButton == null) break bind;
            missingId = 2131362366;
            ImageView smileButton = ViewBindings.findChildViewById(view, 2131362366);
            if (smileButton == null) break bind;
            missingId = 2131362367;
            ImageView yummyButton = ViewBindings.findChildViewById(view, 2131362367);
            if (yummyButton == null) break bind;
            missingId = 2131362411;
            ImageView extraImage = ViewBindings.findChildViewById(view, 2131362411);
            if (extraImage == null) break bind;
            missingId = 2131362419;
            ImageView calendarImage = ViewBindings.findChildViewById(view, 2131362419);
            if (calendarImage == null) break bind;
            missingId = 2131362424;
            ImageView moodImage = ViewBindings.findChildViewById(view, 2131362424);
            if (moodImage == null) break bind;
            missingId = 2131362459;
            if (ViewBindings.findChildViewById(view, 2131362459) == null) break bind;
            missingId = 2131362554;
            LinearLayout bottomSpace = ViewBindings.findChildViewById(view, 2131362554);
            if (bottomSpace == null) break bind;
            missingId = 2131362682;
            if (ViewBindings.findChildViewById(view, 2131362682) == null) break bind;
            missingId = 2131362722;
            LinearLayout contentContainer = ViewBindings.findChildViewById(view, 2131362722);
            if (contentContainer == null) break bind;
            missingId = 2131362795;
            RelativeLayout adContainer = ViewBindings.findChildViewById(view, 2131362795);
            if (adContainer == null) break bind;
            missingId = 2131362827;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, 2131362827);
            if (fragmentContainer == null) break bind;
            missingId = 2131362846;
            if (ViewBindings.findChildViewById(view, 2131362846) == null) break bind;
            missingId = 2131362856;
            RelativeLayout saveButton = ViewBindings.findChildViewById(view, 2131362856);
            if (saveButton == null) break bind;
            missingId = 2131363100;
            TextView dayText = ViewBindings.findChildViewById(view, 2131363100);
            if (dayText == null) break bind;
            missingId = 2131363102;
            TextView monthText = ViewBindings.findChildViewById(view, 2131363102);
            if (monthText == null) break bind;
            missingId = 2131363104;
            TextView dayOfWeekText = ViewBindings.findChildViewById(view, 2131363104);
            if (dayOfWeekText == null) break bind;
            missingId = 2131363105;
            TextView yearText = ViewBindings.findChildViewById(view, 2131363105);
            if (yearText == null) break bind;
            missingId = 2131363114;
            TextView titleText = ViewBindings.findChildViewById(view, 2131363114);
            if (titleText == null) break bind;
            missingId = 2131363132;
            if (ViewBindings.findChildViewById(view, 2131363132) == null) break bind;
            inflated = new AddDiaryBinding(root, toolsRecycler, root, emojiOverlay, topBar, dateLayout, notesEdit,
                    fieldsLayout, headingEdit, emojiPanel, backButton, angryButton, feelingGoodButton, hahahaButton,
                    happyButton, illButton, sadButton, smileButton, yummyButton, extraImage, calendarImage, moodImage,
                    bottomSpace, contentContainer, adContainer, fragmentContainer, saveButton, dayText, monthText,
                    dayOfWeekText, yearText, titleText);
        }
        // inflated is null here only after a break, which means a required view is missing.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        binding.adContainer.setOnClickListener(new ActionClickListener(this, 0));
        setContentView(binding.root);

        // insertIndex 0 makes the first new block go to the top. The static canvas counter is
        // reset because it outlives earlier editor instances.
        childIndex = 1111;
        insertIndex = 0;
        openedBlockIndex = 0;
        imageCount = 0;
        AppState.canvasCount = 0;

        pinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PinResultCallback(this));

        // Back handling, in order. An active tool fragment is replaced by toolFragment with the
        // tool strip hidden. With the emoji panel closed, a hidden tool strip is restored first;
        // otherwise a new entry asks to confirm leaving, a changed edited entry asks to discard,
        // and an unchanged one clears edit mode, sets exitMode "1" and finishes. With the panel
        // open, back just closes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                AddDiaryActivity activity = AddDiaryActivity.this;
                if (AddDiaryActivity.fragmentActive) {
                    AddDiaryActivity.toolbarHidden = true;
                    AddDiaryActivity.fragmentActive = false;
                    // RecordFragment.firstRun is static and is set back to true whenever the
                    // fragment is swapped.
                    RecordFragment.firstRun = true;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(2131362827, activity.toolFragment);
                    fragmentTransaction.commit();
                    activity.binding.toolsRecycler.setVisibility(View.GONE);
                    activity.binding.fragmentContainer.setVisibility(View.VISIBLE);
                } else {
                    if (!activity.keyboardFlag) {
                        if (AddDiaryActivity.toolbarHidden) {
                            AddDiaryActivity.toolbarHidden = false;
                            activity.binding.emojiPanel.setVisibility(View.GONE);
                            activity.binding.emojiOverlay.setVisibility(View.GONE);
                            activity.binding.topBar.setElevation(8f);
                            activity.binding.toolsRecycler.setElevation(8f);
                            activity.binding.toolsRecycler.setVisibility(View.VISIBLE);
                            activity.binding.fragmentContainer.setVisibility(View.GONE);
                            return;
                        }
                        if (AppState.editMode.equalsIgnoreCase("")) {
                            activity.showExitConfirmation();
                            return;
                        }
                        if (activity.contentChanged) {
                            activity.showDiscardDialog();
                            return;
                        }
                        AppState.editMode = "";
                        AppState.exitMode = "1";
                        activity.finish();
                        return;
                    }
                    activity.keyboardFlag = false;
                    activity.binding.emojiPanel.setVisibility(View.GONE);
                }
                // Runs after both the fragment swap and the panel close, restoring the overlay and
                // elevations.
                activity.binding.emojiOverlay.setVisibility(View.GONE);
                activity.binding.topBar.setElevation(8f);
                activity.binding.toolsRecycler.setElevation(8f);
            }
        });

        // Speech results go to NodeTouchCallback; like pinLauncher, it must be registered during
        // onCreate.
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NodeTouchCallback(this, 1));

        // Static totals are reset for this editor instance.
        AppState.photoTotal = 0;
        AppState.audioTotal = 0;

        // Scoped to this activity, so later requests from it return the same instance, including
        // after configuration changes.
        addViewModel = new ViewModelProvider(this).get(AddDiaryViewModel.class);

        prefs = new AppPreferences(this);
        screenHeight = prefs.sharedPreferences.getInt("height", 0);
        screenWidth = prefs.sharedPreferences.getInt("width", 0);
        isRtl = prefs.sharedPreferences.getBoolean("locale", false);
        // Set so the first onResume after creation skips the PIN screen; the launch at creation is
        // driven instead by AppState.pinPrompt below.
        needsRefresh = true;
        pinEnabled = prefs.sharedPreferences.getBoolean("user_enable", false);

        // The data lists, several of them static and shared, get fresh instances so nothing from a
        // previous entry is carried in. Code still holding an old list keeps its old contents.
        audioEntries = new ArrayList<>();
        canvasImages = new ArrayList<>();

        diaryViewModel = new ViewModelProvider(this).get(DiaryViewModel.class);

        imageDetails = new ArrayList<>();
        textEntries = new ArrayList<>();
        viewDetails = new ArrayList<>();
        pickedImageUris = new ArrayList<>();
        recordedAudio = new ArrayList<>();
        newImageDetails = new ArrayList<>();
        photoItems = new ArrayList<>();

        imageDetails.clear();
        audioEntries.clear();
        viewDetails.clear();
        textEntries.clear();
        newImageDetails.clear();
        photoItems.clear();

        audioCount = 0;
        contentChanged = false;
        toolbarHidden = false;

        // Seven tools in a fixed order, each key paired with a theme-specific icon. Themes 5 and 6
        // share one set, and unknown keys use theme 1's.
        if (AppState.themeKey.equalsIgnoreCase("1")) {
            toolItems.add(new ImageIconItem(2131231173, "bg"));
            toolItems.add(new ImageIconItem(2131231157, "add_photo"));
            toolItems.add(new ImageIconItem(2131231195, "canvace"));
            toolItems.add(new ImageIconItem(2131231219, "emoji"));
            toolItems.add(new ImageIconItem(2131231319, "text_style"));
            toolItems.add(new ImageIconItem(2131231294, "recording"));
            toolItems.add(new ImageIconItem(2131231311, "speak_to_text"));
        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
            toolItems.add(new ImageIconItem(2131231174, "bg"));
            toolItems.add(new ImageIconItem(2131231158, "add_photo"));
            toolItems.add(new ImageIconItem(2131231196, "canvace"));
            toolItems.add(new ImageIconItem(2131231222, "emoji"));
            toolItems.add(new ImageIconItem(2131231320, "text_style"));
            toolItems.add(new ImageIconItem(2131231295, "recording"));
            toolItems.add(new ImageIconItem(2131231312, "speak_to_text"));
        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
            toolItems.add(new ImageIconItem(2131231170, "bg"));
            toolItems.add(new ImageIconItem(2131231154, "add_photo"));
            toolItems.add(new ImageIconItem(2131231194, "canvace"));
            toolItems.add(new ImageIconItem(2131231220, "emoji"));
            toolItems.add(new ImageIconItem(2131231316, "text_style"));
            toolItems.add(new ImageIconItem(2131231291, "recording"));
            toolItems.add(new ImageIconItem(2131231308, "speak_to_text"));
        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
            toolItems.add(new ImageIconItem(2131231172, "bg"));
            toolItems.add(new ImageIconItem(2131231156, "add_photo"));
            toolItems.add(new ImageIconItem(2131231188, "canvace"));
            toolItems.add(new ImageIconItem(2131231221, "emoji"));
            toolItems.add(new ImageIconItem(2131231318, "text_style"));
            toolItems.add(new ImageIconItem(2131231293, "recording"));
            toolItems.add(new ImageIconItem(2131231310, "speak_to_text"));
        } else if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
            toolItems.add(new ImageIconItem(2131231171, "bg"));
            toolItems.add(new ImageIconItem(2131231155, "add_photo"));
            toolItems.add(new ImageIconItem(2131231187, "canvace"));
            toolItems.add(new ImageIconItem(2131231223, "emoji"));
            toolItems.add(new ImageIconItem(2131231317, "text_style"));
            toolItems.add(new ImageIconItem(2131231292, "recording"));
            toolItems.add(new ImageIconItem(2131231309, "speak_to_text"));
        } else {
            toolItems.add(new ImageIconItem(2131231173, "bg"));
            toolItems.add(new ImageIconItem(2131231157, "add_photo"));
            toolItems.add(new ImageIconItem(2131231195, "canvace"));
            toolItems.add(new ImageIconItem(2131231219, "emoji"));
            toolItems.add(new ImageIconItem(2131231319, "text_style"));
            toolItems.add(new ImageIconItem(2131231294, "recording"));
            toolItems.add(new ImageIconItem(2131231311, "speak_to_text"));
        }

        // A horizontal, non-reversed strip. Nested scrolling is off, so the strip does not pass
        // its scrolls on to parents.
        toolLayoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.HORIZONTAL, false);
        toolAdapter = new ImageAdapter(toolItems, getBaseContext(), addViewModel);
        binding.toolsRecycler.setLayoutManager(toolLayoutManager);
        binding.toolsRecycler.setNestedScrollingEnabled(false);
        binding.toolsRecycler.setAdapter(toolAdapter);

        // Header, mood, navigation and spacing views all route taps to onClick.
        binding.calendarImage.setOnClickListener(this);
        binding.moodImage.setOnClickListener(this);
        binding.emojiOverlay.setOnClickListener(this);
        binding.angryButton.setOnClickListener(this);
        binding.feelingGoodButton.setOnClickListener(this);
        binding.hahahaButton.setOnClickListener(this);
        binding.happyButton.setOnClickListener(this);
        binding.illButton.setOnClickListener(this);
        binding.sadButton.setOnClickListener(this);
        binding.smileButton.setOnClickListener(this);
        binding.yummyButton.setOnClickListener(this);
        binding.mainLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.fragmentContainer.setOnClickListener(this);
        binding.emojiPanel.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.dayText.setOnClickListener(this);
        binding.monthText.setOnClickListener(this);
        binding.yearText.setOnClickListener(this);
        binding.dateLayout.setOnClickListener(this);
        binding.bottomSpace.setOnClickListener(this);

        fontTypeface = FontLoader.getFont(this, 2131296263);

        // Block colors follow the theme the same way as the icons, with 5 and 6 sharing colors.
        if (AppState.themeKey.equalsIgnoreCase("1")) {
            textColor = ColorCompat.getColor(this, 2131100643);
            hintColor = ColorCompat.getColor(this, 2131099753);
        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
            textColor = ColorCompat.getColor(this, 2131100664);
            hintColor = ColorCompat.getColor(this, 2131100663);
        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
            textColor = ColorCompat.getColor(this, 2131100645);
            hintColor = ColorCompat.getColor(this, 2131100659);
        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
            textColor = ColorCompat.getColor(this, 2131100655);
            hintColor = ColorCompat.getColor(this, 2131100662);
        } else if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
            textColor = ColorCompat.getColor(this, 2131100648);
            hintColor = ColorCompat.getColor(this, 2131100660);
        } else {
            textColor = ColorCompat.getColor(this, 2131100643);
            hintColor = ColorCompat.getColor(this, 2131099753);
        }

        // Each listener is attached inside its own try, so one failure does not stop the rest of
        // setup.
        try {
            binding.headingEdit.setOnFocusChangeListener(new FirstFieldFocusListener(this));
        } catch (Exception e) {
        }
        try {
            binding.notesEdit.setOnFocusChangeListener(new SecondFieldFocusListener(this));
        } catch (Exception e) {
        }
        // The raw input type is plain text without the multi-line flag, which lets the keyboard
        // show the Done action that EditorDoneActionListener handles.
        binding.headingEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.headingEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        try {
            binding.headingEdit.setOnEditorActionListener(new EditorDoneActionListener(this));
        } catch (Exception e) {
        }
        binding.headingEdit.setOnTouchListener(new MultiTouchListener(this, 0));
        binding.notesEdit.setOnTouchListener(new EditorTouchListener(this));
        try {
            // Each tool panel reports through a LiveData event on addViewModel, and the observers
            // below apply those events to this screen.
            addViewModel.pageBackgroundEvent.observe(this, new ThemeObserver(this, 0));
        } catch (Exception e) {
        }
        addViewModel.attachmentSource.observe(this, new ActivityEventObserver(this, 0));
        addViewModel.audioFileEvent.observe(this, new AddDiaryObserver(this, 1));
        addViewModel.textColorEvent.observe(this, new AddDiaryObserver(this, 0));
        addViewModel.fontEvent.observe(this, new FontSelectionObserver(this));
        addViewModel.alignmentEvent.observe(this, new AlignmentObserver(this));
        addViewModel.headingSizeEvent.observe(this, new DiaryInputObserver(this, 1));
        addViewModel.clickEvent.observe(this, new ActionEventHandler(this, 1));
        addViewModel.actionEvent.observe(this, new ActionEventHandler(this, 0));
        addViewModel.inputEvent.observe(this, new DiaryInputObserver(this, 0));
        if (isRtl) {
            // Mirror direction-dependent views for right-to-left locales
            binding.emojiPanel.setScaleX(-1);
            binding.titleText.setScaleX(-1);
            binding.backButton.setScaleX(-1);
        }

        // Shared content is imported with the emoji panel closed, and failures are ignored.
        if (AppState.sourceAction.equalsIgnoreCase("share")) {
            keyboardFlag = false;
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.emojiPanel.setVisibility(View.GONE);
            try {
                handleSharedIntent();
            } catch (Exception e) {
            }
        }

        popupWidth = screenWidth > 880 ? 250 : 200;

        // Edit mode closes the panel, loads the entry and replays its stored style through the
        // same observers the panels use.
        if (AppState.editMode.equalsIgnoreCase("edit")) {
            keyboardFlag = false;
            binding.emojiOverlay.setVisibility(View.GONE);
            binding.emojiPanel.setVisibility(View.GONE);
            try {
                populateFromDiary();
                // Shows the stored style through the panels' own observers, without counting as a
                // change. useLockedFont marks the edit, so a locked font falls back to Georgia unless
                // premium. Text theme per page as in BackgroundPickerFragment's list.
                String page = AppState.editBackground;
                // Example: page "4" gives "b", page "11" gives "t", and page "7" gives "w".
                String pageText = java.util.Arrays.asList("1", "3", "4", "9", "13", "16").contains(page) ? "b" : java.util.Arrays.asList("default", "6", "11", "21", "22", "23", "24", "25").contains(page) ? "t" : "w";
                AppState.useLockedFont = true;
                new ThemeObserver(this, 0).onChanged(new common.ThemeChangeEvent(page, pageText));
                new AddDiaryObserver(this, 0).onChanged(AppState.editTextColor);
                new FontSelectionObserver(this).onChanged(AppState.editFont);
                new AlignmentObserver(this).onChanged(AppState.editAlignment);
                new DiaryInputObserver(this, 1).onChanged(AppState.editHeadingSize);
                AppState.useLockedFont = false;
                contentChanged = false;
            } catch (Exception e) {
            }
        }

        // pinPrompt is a one-shot flag, cleared as the PIN screen is launched.
        if (pinEnabled && AppState.pinPrompt) {
            AppState.isLockScreenActive = true;
            AppState.pinPrompt = false;
            Intent intent = new Intent(this, DrawPatternPinActivity.class);
            pinLauncher.launch(intent);
        }

        // An empty currentScreen defaults to "home".
        if (AppState.currentScreen.equalsIgnoreCase("")) {
            AppState.currentScreen = "home";
        }
        // A new entry shows today's date in the default locale: two-digit day, short month name,
        // four-digit year and the full weekday followed by a comma. diaryTimestamp is set to the
        // current time.
        if (AppState.editMode.equalsIgnoreCase("")) {
            String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date());
            monthValue = new SimpleDateFormat("MM", Locale.getDefault()).format(new Date());
            String day = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
            String year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
            DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
            Date currentDate = new Date();
            diaryTimestamp = currentDate.getTime();
            String dayOfWeek = dayFormat.format(currentDate);
            binding.dayText.setText(day);
            binding.dayOfWeekText.setText(dayOfWeek + ",");
            binding.monthText.setText(month);
            binding.yearText.setText(year);
        }
        // Unless the tool strip is hidden, the keyboard is forced open on the heading.
        if (!toolbarHidden) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            binding.headingEdit.requestFocus();
        }
    }

    /**
     * Removes this activity's observers from the view model's events, hides the keyboard, then
     * handles each audio block's player before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        addViewModel.headingSizeEvent.removeObservers(this);
        addViewModel.actionEvent.removeObservers(this);
        addViewModel.clickEvent.removeObservers(this);
        addViewModel.alignmentEvent.removeObservers(this);
        addViewModel.fontEvent.removeObservers(this);
        addViewModel.textColorEvent.removeObservers(this);
        addViewModel.pageBackgroundEvent.removeObservers(this);
        addViewModel.audioFileEvent.removeObservers(this);
        addViewModel.attachmentSource.removeObservers(this);

        hideKeyboard();

        // Each audio block has its own player, and each one is released.
        for (int i = 0; audioAttached && i < binding.contentContainer.getChildCount(); i++) {
            VoicePlayerView audioPlayerView = binding.contentContainer.getChildAt(i).findViewById(2131363192);
            // Blocks whose player or its H member is null are skipped, and an exception from one
            // player is printed while the loop moves on.
            if (audioPlayerView == null || audioPlayerView.H == null) {
                continue;
            }
            try {
                audioPlayerView.H.stop();
                audioPlayerView.H.reset();
                audioPlayerView.H.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Clears needsRefresh so the next resume asks for the PIN unless something in between marks it
     * as internal. It then hides the keyboard and, for each block with a player, pauses it through
     * H when that reports playing.
     */
    @Override
    public final void onPause() {
        needsRefresh = false;
        hideKeyboard();
        // Each audio block has its own player, and each one is paused.
        for (int i = 0; audioAttached && i < binding.contentContainer.getChildCount(); i++) {
            VoicePlayerView audioPlayerView = binding.contentContainer.getChildAt(i).findViewById(2131363192);
            if (audioPlayerView == null) {
                continue;
            }
            try {
                if (audioPlayerView.H != null && audioPlayerView.H.isPlaying()) {
                    audioPlayerView.H.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The C and B views of each player are switched off and on whether or not it was
            // playing.
            audioPlayerView.C.setVisibility(View.GONE);
            audioPlayerView.B.setVisibility(View.VISIBLE);
        }
        super.onPause();
    }

    /**
     * Picks up results that other screens leave in AppState: a finished drawing (pendingCanvas
     * "canvace" with the bitmap in AppState.snapshot), a chosen audio file (pickResultType
     * "audio_pick") and refresh requests, each consumed by clearing its flag. Each of these sets
     * needsRefresh, which together with saveInProgress and skipPinCheck decides whether the PIN
     * screen is launched. Any exception here is ignored before super.onResume runs.
     */
    @Override
    public final void onResume() {
        // When this call returns true, the ad container is hidden.
        if (com.zipoapps.premiumhelper.c_2.b()) {
            binding.adContainer.setVisibility(View.GONE);
        }
        try {
            // The keyboard stays hidden while a tool fragment replaces the strip and is shown
            // otherwise.
            if (toolbarHidden) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            if (AppState.pendingCanvas.equalsIgnoreCase("canvace")) {
                // snapshot is created on demand so reading canvasBitmap never dereferences null; a
                // missing bitmap still marks the entry as changed.
                if (AppState.snapshot == null) {
                    AppState.snapshot = new AppState();
                }
                Bitmap bitmap = AppState.snapshot.canvasBitmap;
                contentChanged = true;
                needsRefresh = true;
                if (bitmap != null) {
                    // Encoded in the form addCanvasView decodes; the counter is raised before the
                    // block is built so both match.
                    ByteArrayOutputStream canvasByteArray = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, canvasByteArray);
                    String encodedImage = Base64.encodeToString(canvasByteArray.toByteArray(), Base64.DEFAULT);
                    canvasImages.add(encodedImage);
                    AppState.canvasCount++;
                    if (canvasImages.size() == AppState.canvasCount) {
                        addCanvasView(0, "", canvasImages);
                    }
                }
                // Cleared even when no bitmap arrived, so the same result is not handled twice.
                AppState.pendingCanvas = "";
            } else if (AppState.refreshFlag.equalsIgnoreCase("yes")) {
                needsRefresh = true;
                AppState.refreshFlag = "";
            }

            // A picked audio file becomes a new entry and block, and the tool strip comes back in
            // place of the fragment container.
            if (AppState.pickResultType.equalsIgnoreCase("audio_pick")) {
                String audioName = AppState.pickedAudioName;
                String audioPath = AppState.pickedAudioPath;
                SelectUserAudioFileHelpeerClass selectUserAudioFileHelpeerClass = new SelectUserAudioFileHelpeerClass(audioPath, audioName);
                audioEntries.add(selectUserAudioFileHelpeerClass);
                audioCount++;
                if (audioEntries.size() == audioCount) {
                    addAudioView(0, "", audioEntries);
                }
                binding.toolsRecycler.setVisibility(View.VISIBLE);
                binding.fragmentContainer.setVisibility(View.GONE);
                toolbarHidden = false;
                contentChanged = true;
                needsRefresh = true;
                AppState.pickResultType = "";
            } else if (AppState.refreshFlag.equalsIgnoreCase("yes")) {
                needsRefresh = true;
                AppState.refreshFlag = "";
            }

            // refreshRequest "1" is another one-shot way to skip the next PIN check.
            if (AppState.refreshRequest.equalsIgnoreCase("1")) {
                needsRefresh = true;
                AppState.refreshRequest = "";
            }

            // Ask for the lock pattern again unless returning from an internal screen
            if (!AppState.saveInProgress && !AppState.skipPinCheck && pinEnabled && !needsRefresh) {
                AppState.isLockScreenActive = true;
                Intent intent = new Intent(this, DrawPatternPinActivity.class);
                pinLauncher.launch(intent);
            }
            // skipPinCheck covers a single resume only.
            AppState.skipPinCheck = false;
        } catch (Exception e) {
            e.toString();
        }
        super.onResume();
    }

    /**
     * Applies a typeface to the date texts and notes; the heading keeps its typeface when fontName
     * is "G", in any case.
     */
    public final void setFontFamily(Typeface typeface, String fontName) {
        binding.yearText.setTypeface(typeface);
        binding.dayText.setTypeface(typeface);
        binding.monthText.setTypeface(typeface);
        binding.dayOfWeekText.setTypeface(typeface);
        binding.notesEdit.setTypeface(typeface);
        if (!fontName.equalsIgnoreCase("G")) {
            binding.headingEdit.setTypeface(typeface);
        }
    }

    /**
     * Aligns the header fields container and both edit fields the same way.
     */
    public final void setTextGravity(int gravity) {
        binding.fieldsLayout.setGravity(gravity);
        binding.headingEdit.setGravity(gravity);
        binding.notesEdit.setGravity(gravity);
    }

    /**
     * Sizes in sp: the day number gets dateSize; year, month and weekday get bodySize; heading and
     * notes get headingSize. Example: (30, 14, 18) gives a 30 sp day, 14 sp year, month and
     * weekday, and 18 sp heading and notes.
     */
    public final void setTextSizes(int dateSize, int bodySize, int headingSize) {
        binding.dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateSize);
        binding.yearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
        binding.monthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
        binding.dayOfWeekText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
        binding.notesEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingSize);
        binding.headingEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingSize);
        binding.notesEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingSize);
        binding.headingEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, headingSize);
    }

    /**
     * Handles the multi-photo picker result. onActivityResult runs before onResume, so setting
     * needsRefresh here keeps the PIN screen away on return, whatever the request code or outcome.
     * Probed images with positive dimensions are decoded and placed together in one block.
     * Example: three URIs with one unreadable give addedPhotoCount 2 and a block of two.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null) {
                needsRefresh = true;
                // The picker returns its URIs in the "intent_path" extra.
                pickedImageUris = data.getParcelableArrayListExtra("intent_path");
                int addedPhotoCount = 0;
                for (int photoIndex = 0; photoIndex < pickedImageUris.size(); photoIndex++) {
                    Uri uri = pickedImageUris.get(photoIndex);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    try (InputStream stream = getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(stream, null, options);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int imageHeight = options.outHeight;
                    if (options.outWidth > 0 && imageHeight > 0) {
                        addedPhotoCount++;
                        addImageFromUri(uri.toString());
                    }
                }
                // Same rule as for shared photos: the block is built only when every counted photo
                // decoded.
                imageCount += addedPhotoCount;
                if (photoItems.size() == imageCount) {
                    addImageViews(addedPhotoCount, 0, "");
                }
                contentChanged = true;
            } else {
                // Any other result, including a cancelled one, still marks the return as internal.
                needsRefresh = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Hides the keyboard once the screen is no longer visible.
     */
    @Override
    public final void onStop() {
        super.onStop();
        hideKeyboard();
    }
}
