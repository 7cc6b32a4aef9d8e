/*
 * Lists the device's audio files from MediaStore, filters them by name as the user types, previews
 * the tapped file and hands the chosen one back through static AppState fields. onCreate applies
 * the stored theme, builds the view binding and loads every audio row into audioItems behind a
 * loading dialog. It then registers an ActivityEventObserver of kind 1 on the view model's
 * selectedAudio; that observer plays the item and fills selectedPath and selectedTitle. Done
 * copies the selection into AppState.pickResultType, pickedAudioPath and pickedAudioName before
 * finishing, while the back layout clears them. When the lock preference is on, returning after a
 * pause opens DrawPatternPinActivity.
 */
package com.cc.diary.diarywithlock.activities;

import listeners.DayClickListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.adapters.DiaryAdapter;
import app.installation.TaskRunnable;

import databinding.AudioPickBinding;
import common.AppState;
import common.AudioItem;
import utils.AppPreferences;
import viewmodel.AddDiaryViewModel;
import compat.ColorCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;
import java.util.Iterator;

public class AudioPickActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int pickId = 0;
    public LinearLayoutManager layoutManager;
    public AddDiaryViewModel viewModel;
    public DiaryAdapter adapter;
    /**
     * Every row read from MediaStore, as AudioItem objects; the unfiltered source for the list and
     * for filterAudio.
     */
    public ArrayList audioItems = new ArrayList();
    /**
     * Reused buffer for search results. onTextChanged clears it on each edit, and after a
     * non-empty search the adapter shows this same list object.
     */
    public final ArrayList filteredItems = new ArrayList();
    public MediaPlayer mediaPlayer;
    /**
     * Path and title of the previewed item, set by ActivityEventObserver. An empty path means
     * nothing is selected, which Done checks.
     */
    public String selectedPath = "";
    public String selectedTitle = "";
    public boolean localeFlag = false;
    /**
     * True from onCreate until onPause. onResume opens the lock screen only when it is false, so
     * the first resume after creation skips it.
     */
    public boolean resumed = false;
    public boolean lockEnabled = false;
    public String themeKey = "";
    /**
     * Stored "height" preference, 0 if absent; values above 1430 pick the taller background
     * variants in onCreate.
     */
    public int screenHeight;
    public AlertDialog dialog;
    public AppPreferences prefs;
    public AudioPickBinding binding;

    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Appends to filteredItems every item whose name contains str, compared in lower case; it does
     * not clear the list first, so the caller must. Example: "Song" matches "my_song.mp3". With at
     * least one match the adapter's items become filteredItems and the list is shown; with none
     * the list is hidden and noResultLayout is shown.
     */
    public static void filterAudio(AudioPickActivity activity, String str) {
        Iterator iterator = activity.audioItems.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            ArrayList arrayList = activity.filteredItems;
            if (hasNext) {
                AudioItem audioItem = (AudioItem) iterator.next();
                if (audioItem.name.toLowerCase().contains(str.toLowerCase())) {
                    arrayList.add(audioItem);
                }
            } else {
                if (arrayList.size() != 0) {
                    DiaryAdapter diaryAdapter = activity.adapter;
                    diaryAdapter.items = arrayList;
                    diaryAdapter.notifyDataSetChanged();
                    activity.binding.audioRecyclerView.setVisibility(View.VISIBLE);
                    activity.binding.noResultLayout.setVisibility(View.GONE);
                    return;
                }
                activity.binding.audioRecyclerView.setVisibility(View.GONE);
                activity.binding.noResultLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Stops and releases the player only while it is playing, then drops the reference; a prepared
     * but idle or paused player is left as it is. IllegalStateException from isPlaying or stop is
     * ignored.
     */
    public final void stopPlayback() {
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the window's root view.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.prefs = new AppPreferences(this);
        // A "theme_pick" value from "1" to "6" selects a theme and copies the key into
        // AppState.themeKey. A null value takes the default theme, and any other value, such as
        // the empty default, leaves both unchanged.
        String stringTheme = prefs.sharedPreferences.getString("theme_pick", "");
        this.themeKey = stringTheme;
        if (stringTheme != null) {
            if (stringTheme.equalsIgnoreCase("1")) {
                setTheme(2132017920);
                AppState.themeKey = "1";
            } else if (this.themeKey.equalsIgnoreCase("2")) {
                setTheme(2132017922);
                AppState.themeKey = "2";
            } else if (this.themeKey.equalsIgnoreCase("3")) {
                setTheme(2132017835);
                AppState.themeKey = "3";
            } else if (this.themeKey.equalsIgnoreCase("4")) {
                setTheme(2132017844);
                AppState.themeKey = "4";
            } else if (this.themeKey.equalsIgnoreCase("5")) {
                setTheme(2132017836);
                AppState.themeKey = "5";
            } else if (this.themeKey.equalsIgnoreCase("6")) {
                setTheme(2132017837);
                AppState.themeKey = "6";
            }
        } else {
            setTheme(2132017920);
        }
        // setTheme is called before super.onCreate and before any inflation, so the chosen theme
        // applies to the views built below.
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // Reassigned before each lookup so that, after an early break, it holds the id whose view
        // was not found and the exception below can name it.
        int missingId = 2131361992;
        // Looks up every required child view; stops at the first one that is missing.
        findViews:
        {
            TextView titleText = ViewBindings.findChildViewById(view, 2131361992);
            if (titleText == null) {
                break findViews;
            }
            missingId = 2131361998;
            LinearLayout backLayout = ViewBindings.findChildViewById(view, 2131361998);
            if (backLayout == null) {
                break findViews;
            }
            missingId = 2131361999;
            ImageView backIcon = ViewBindings.findChildViewById(view, 2131361999);
            if (backIcon == null) {
                break findViews;
            }
            missingId = 2131362135;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(view, 2131362135);
            if (searchLayout == null) {
                break findViews;
            }
            missingId = 2131362232;
            EditText searchEditText = ViewBindings.findChildViewById(view, 2131362232);
            if (searchEditText == null) {
                break findViews;
            }
            missingId = 2131362349;
            LinearLayout searchCloseLayout = ViewBindings.findChildViewById(view, 2131362349);
            if (searchCloseLayout == null) {
                break findViews;
            }
            missingId = 2131362691;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(view, 2131362691);
            if (emptyLayout == null) {
                break findViews;
            }
            missingId = 2131362692;
            LinearLayout noResultLayout = ViewBindings.findChildViewById(view, 2131362692);
            if (noResultLayout == null) {
                break findViews;
            }
            RelativeLayout root = (RelativeLayout) view;
            missingId = 2131362873;
            LinearLayout selectedSearchLayout = ViewBindings.findChildViewById(view, 2131362873);
            if (selectedSearchLayout == null) {
                break findViews;
            }
            missingId = 2131362874;
            LinearLayout searchButtonLayout = ViewBindings.findChildViewById(view, 2131362874);
            if (searchButtonLayout == null) {
                break findViews;
            }
            missingId = 2131362881;
            // This view must be present but is not kept in the binding.
            if (ViewBindings.findChildViewById(view, 2131362881) == null) {
                break findViews;
            }
            missingId = 2131362905;
            LinearLayout doneLayout = ViewBindings.findChildViewById(view, 2131362905);
            if (doneLayout == null) {
                break findViews;
            }
            missingId = 2131362906;
            RecyclerView audioRecyclerView = ViewBindings.findChildViewById(view, 2131362906);
            if (audioRecyclerView == null) {
                break findViews;
            }
            missingId = 2131362907;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(view, 2131362907);
            if (toolbarLayout == null) {
                break findViews;
            }
            this.binding = new AudioPickBinding(root, titleText, backLayout, backIcon, searchLayout,
                    searchEditText, searchCloseLayout, emptyLayout, noResultLayout, selectedSearchLayout,
                    searchButtonLayout, doneLayout, audioRecyclerView, toolbarLayout);
            setContentView(root);
        }
        // binding is assigned only in the block's last steps, so null here means one of the
        // lookups broke out early.
        if (this.binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Results of activities started through resultLauncher (the PIN screen launched in
        // onResume) go to DayClickListener.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DayClickListener(this));
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // System back sets AppState.refreshFlag, stops any preview and finishes; unlike the back
        // layout, it does not clear the pick result fields.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                AppState.refreshFlag = "yes";
                AudioPickActivity activity = AudioPickActivity.this;
                activity.stopPlayback();
                activity.finish();
            }
        };
        onBackPressedDispatcher.addCallback(this, callback);
        this.audioItems = new ArrayList();
        // A player exists from the start, so onDestroy has one to release unless stopPlayback has
        // cleared the field.
        this.mediaPlayer = new MediaPlayer();

        // The same view model is handed to every DiaryAdapter built here and observed for
        // selectedAudio at the end of onCreate.
        AddDiaryViewModel addDiaryViewModel = new ViewModelProvider(this).get(AddDiaryViewModel.class);
        this.viewModel = addDiaryViewModel;

        this.resumed = true;
        this.prefs = new AppPreferences(this);
        this.lockEnabled = prefs.sharedPreferences.getBoolean("user_enable", false);
        this.screenHeight = prefs.sharedPreferences.getInt("height", 0);
        // Loading dialog: the back key can cancel it but a touch outside cannot; it is closed once
        // the query finishes or fails.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(this.getLayoutInflater().inflate(2131558687, null));
        mBuilder.setCancelable(true);
        this.dialog = mBuilder.create();
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        this.prefs = new AppPreferences(this);
        this.localeFlag = prefs.sharedPreferences.getBoolean("locale", false);
        this.layoutManager = new LinearLayoutManager(this);
        this.adapter = new DiaryAdapter(this.audioItems, this, addDiaryViewModel);
        this.binding.audioRecyclerView.setLayoutManager(layoutManager);
        this.binding.audioRecyclerView.setAdapter(this.adapter);
        this.binding.audioRecyclerView.setLayerType(1, null);
        // All five clickable layouts share onClick, which dispatches by view id.
        this.binding.doneLayout.setOnClickListener(this);
        this.binding.backLayout.setOnClickListener(this);
        this.binding.searchCloseLayout.setOnClickListener(this);
        this.binding.selectedSearchLayout.setOnClickListener(this);
        this.binding.searchButtonLayout.setOnClickListener(this);

        // Styles the toolbar for AppState.themeKey. Keys 2 to 6 share icon and title colour and
        // differ only in background; key 1 and any other key share one set. With screenHeight 0
        // (no stored height), keys 2 to 6 take their second background.
        if (AppState.themeKey.equalsIgnoreCase("1")) {
            this.binding.backIcon.setImageResource(2131231166);
            this.binding.titleText.setTextColor(ColorCompat.getColor(this, 2131100643));
            getWindow().setBackgroundDrawableResource(2131231335);
        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
            this.binding.backIcon.setImageResource(2131231169);
            this.binding.titleText.setTextColor(ColorCompat.getColor(this, 2131100673));
            if (this.screenHeight > 1430) {
                getWindow().setBackgroundDrawableResource(2131231145);
            } else {
                getWindow().setBackgroundDrawableResource(2131231150);
            }
        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
            this.binding.backIcon.setImageResource(2131231169);
            this.binding.titleText.setTextColor(ColorCompat.getColor(this, 2131100673));
            if (this.screenHeight > 1430) {
                getWindow().setBackgroundDrawableResource(2131231146);
            } else {
                getWindow().setBackgroundDrawableResource(2131231147);
            }
        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
            this.binding.backIcon.setImageResource(2131231169);
            this.binding.titleText.setTextColor(ColorCompat.getColor(this, 2131100673));
            if (this.screenHeight > 1430) {
                getWindow().setBackgroundDrawableResource(2131231148);
            } else {
                getWindow().setBackgroundDrawableResource(2131231149);
            }
        } else if (AppState.themeKey.equalsIgnoreCase("5")) {
            this.binding.backIcon.setImageResource(2131231169);
            this.binding.titleText.setTextColor(ColorCompat.getColor(this, 2131100673));
            if (this.screenHeight > 1430) {
                getWindow().setBackgroundDrawableResource(2131231001);
            } else {
                getWindow().setBackgroundDrawableResource(2131231002);
            }
        } else if (AppState.themeKey.equalsIgnoreCase("6")) {
            this.binding.backIcon.setImageResource(2131231169);
            this.binding.titleText.setTextColor(ColorCompat.getColor(this, 2131100673));
            if (this.screenHeight > 1430) {
                getWindow().setBackgroundDrawableResource(2131231007);
            } else {
                getWindow().setBackgroundDrawableResource(2131231008);
            }
        } else {
            this.binding.backIcon.setImageResource(2131231166);
            this.binding.titleText.setTextColor(ColorCompat.getColor(this, 2131100643));
            getWindow().setBackgroundDrawableResource(2131231335);
        }
        try {
            Uri externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            // Column order matters: index 0 is size, 1 is display name, 2 is duration and 3 is
            // file path, and the getters below read by these indexes.
            String[] projection = {"_size", "_display_name", "duration", "_data"};
            Cursor query = getContentResolver().query(externalContentUri, projection, null, null, null);
            String formattedSize = "";
            if (query != null) {
                while (query.moveToNext()) {
                    String displayName = query.getString(1);
                    String filePath = query.getString(3);
                    long durationMs = query.getLong(2);
                    long sizeInBytes = query.getLong(0);
                    // Size label: 1572864 bytes is at least 1048576, giving "1.50 MB"; 2048 gives
                    // "2.00 KB"; 500 gives "500 bytes". String.format uses the default locale, so
                    // the decimal separator can differ.
                    if (sizeInBytes >= 1048576) {
                        float sizeInMB = (float) sizeInBytes / (1024 * 1024);
                        formattedSize = String.format("%.2f MB", sizeInMB);
                    } else if (sizeInBytes >= 1024) {
                        float sizeInKB = (float) sizeInBytes / 1024;
                        formattedSize = String.format("%.2f KB", sizeInKB);
                    } else {
                        formattedSize = String.format("%d bytes", sizeInBytes);
                    }
                    // Minutes and two-digit seconds: 125000 ms is 125 s, giving "2:05"; an hour or
                    // more stays in minutes, as in "75:00".
                    long minutes = durationMs / 1000 / 60;
                    long seconds = durationMs / 1000 % 60;
                    String formattedDuration = String.format("%d:%02d", minutes, seconds);
                    AudioItem audioItem = new AudioItem();
                    audioItem.name = displayName;
                    audioItem.path = filePath;
                    audioItem.duration = formattedDuration;
                    audioItem.size = formattedSize;
                    this.audioItems.add(audioItem);
                }
                query.close();
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                // With no rows, both search entry points are hidden and the empty layout is shown
                // in their place.
                if (this.audioItems.size() == 0) {
                    this.binding.searchButtonLayout.setVisibility(View.GONE);
                    this.binding.emptyLayout.setVisibility(View.VISIBLE);
                    this.binding.selectedSearchLayout.setVisibility(View.GONE);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A failure while reading keeps whatever rows were added before it, and ends the
            // loading dialog.
            this.dialog.dismiss();
            this.adapter.notifyDataSetChanged();
        }

        this.binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AudioPickActivity activity = AudioPickActivity.this;
                // Cleared on every edit so that filterAudio starts from an empty result list.
                activity.filteredItems.clear();
                // filterAudio leaves the adapter showing filteredItems, so clearing the search
                // builds a new adapter over audioItems instead of reusing the old one.
                if (charSequence.toString().isEmpty()) {
                    activity.binding.audioRecyclerView.setVisibility(View.VISIBLE);
                    activity.binding.noResultLayout.setVisibility(View.GONE);
                    activity.adapter = new DiaryAdapter(activity.audioItems, activity, activity.viewModel);
                    activity.binding.audioRecyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    return;
                }
                try {
                    AudioPickActivity.filterAudio(activity, charSequence.toString());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // With the locale flag set, the back icon is mirrored horizontally.
        if (this.localeFlag) {
            this.binding.backIcon.setScaleX(-1.0f);
        }

        // Bound to this activity's lifecycle; the observer writes to selectedPath, selectedTitle,
        // mediaPlayer and binding.
        this.viewModel.selectedAudio.observe(this, new ActivityEventObserver(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Detaches the selection observer before the player held in the field is released.
        this.viewModel.selectedAudio.removeObservers(this);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        // The cases are the ids of backLayout, searchCloseLayout, selectedSearchLayout and
        // searchButtonLayout (both of which open the search), and doneLayout.
        switch (view.getId()) {
            case 2131361998:
                // Back clears the pick result fields before finishing, so no audio is left
                // recorded as picked.
                AppState.pickResultType = "";
                AppState.pickedAudioPath = "";
                AppState.pickedAudioName = "";
                AppState.refreshFlag = "yes";
                stopPlayback();
                finish();
                return;
            case 2131362349:
                // Runs TaskRunnable kind 5 after 100 ms and hides the keyboard at once.
                new Handler().postDelayed(new TaskRunnable(this, 5), 100);
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
                return;
            case 2131362873:
            case 2131362874:
                // Swaps the toolbar for the search bar, opens the keyboard and focuses the field.
                // The toolbar is INVISIBLE rather than GONE, so it keeps its space.
                this.binding.searchLayout.setVisibility(View.VISIBLE);
                // Closing the search hides its close button too (TaskRunnable 5): show it again.
                this.binding.searchCloseLayout.setVisibility(View.VISIBLE);
                this.binding.toolbarLayout.setVisibility(View.INVISIBLE);
                ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 1);
                this.binding.searchEditText.requestFocus();
                return;
            case 2131362905:
                // Done does nothing until an item has been previewed, because selectedPath stays
                // empty until then.
                if (!this.selectedPath.equalsIgnoreCase("")) {
                    AppState.pickResultType = "audio_pick";
                    AppState.pickedAudioPath = this.selectedPath;
                    AppState.pickedAudioName = this.selectedTitle;
                    finish();
                    stopPlayback();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPause() {
        // Clearing resumed here is what makes the next onResume show the lock screen.
        this.resumed = false;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // With the lock enabled, a resume after onPause launches DrawPatternPinActivity through
        // resultLauncher and sets AppState.isLockScreenActive. The resume right after onCreate
        // does not, because resumed is still true then.
        if (this.lockEnabled && !this.resumed) {
            AppState.isLockScreenActive = true;
            Intent intent = new Intent(this, DrawPatternPinActivity.class);
            this.resultLauncher.launch(intent);
        }
        super.onResume();
    }
}
