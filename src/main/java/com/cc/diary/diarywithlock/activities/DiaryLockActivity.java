/*
 * Diary lock settings screen: onCreate picks a theme from AppState.themeKey, inflates the layout,
 * checks every required view and builds a DiaryLockBinding, then reads the "diary_lock",
 * "user_enable" and "finger_enable" preferences to set the two switches, their tints and the label
 * colours. The user-lock flag gates the change-pin and security-question rows and the fingerprint
 * switch. Clicks, the back callback and the lifecycle methods talk to other screens only through
 * static AppState fields and Intents. onPause and onResume together re-show the pattern screen
 * when the user lock is on and the activity comes back after a pause. The two dialog methods fill
 * one shared layout, each showing a different section.
 */
package com.cc.diary.diarywithlock.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.diary.adapters.DialogClickListener;
import callbacks.ActivityResultHandler;
import com.cc.diary.diarywithlock.R;
import com.zipoapps.ads.PhShimmerBannerAdView;
import common.AppState;
import databinding.DiaryLockBinding;
import listeners.DiaryClickListener;
import listeners.ShareLockClickListener;
import utils.AppPreferences;

public class DiaryLockActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Loaded from the "diary_lock" preference in onCreate, false when the key is absent.
     */
    public boolean diaryLock = false;
    /**
     * Mirror of the "user_enable" preference; gates the change-pin and security-question rows, the
     * fingerprint switch, and the pattern relaunch in onResume.
     */
    public boolean userEnable = false;
    /**
     * True from onCreate until the first onPause; within this class only onCreate sets it true, so
     * an onResume after a pause sees false.
     */
    public boolean inForeground = false;
    public AppPreferences prefs;
    /**
     * Looked up with findViewById rather than taken from the binding; both ids are verified
     * present in onCreate before the lookup.
     */
    public SwitchCompat userSwitch, fingerSwitch;
    /**
     * Mirror of the "finger_enable" preference; it only sets the fingerprint switch's initial
     * state and tint.
     */
    public boolean fingerEnable;
    public static final int ZERO = 0;
    /**
     * Null until onCreate has found every required view; any method reading it must run after
     * onCreate.
     */
    public DiaryLockBinding binding;
    public boolean skipFingerprintCheck = false;
    /**
     * Opens the pattern screen from onResume; its result goes to ActivityResultHandler with mode
     * 3.
     */
    public ActivityResultLauncher<Intent> drawPatternLauncher;

    /**
     * Shows a dialog from no_sensor_dialog_layout with the body section visible (0 is
     * View.VISIBLE) and the action section gone (8 is View.GONE), the reverse of showSensorDialog.
     * The cancel view and the add-lock view each get a listener that receives this activity and
     * the dialog.
     */
    public final void showLockDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.no_sensor_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.body);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.action_layout);
        linearLayout.setVisibility(0);
        linearLayout2.setVisibility(8);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.cancel_view);
        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.add_lock_view);
        // Non-cancelable, so back presses and touches outside do not dismiss it.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        // Transparent window background so only the inflated layout's own drawing shows around the
        // content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        relativeLayout.setOnClickListener(new DialogClickListener(2, this, dialog));
        relativeLayout2.setOnClickListener(new DiaryClickListener(3, this, dialog));
        dialog.show();
    }

    /**
     * Shows the same layout with the action section visible and the body gone. type chooses the
     * message: "no_sensor" in any letter case gives the no-accelerometer string, any other value
     * gives the not-supported string; a null type throws NullPointerException at equalsIgnoreCase.
     */
    public final void showSensorDialog(String type) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.no_sensor_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.body);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.action_layout);
        linearLayout.setVisibility(8);
        linearLayout2.setVisibility(0);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.settings_view);
        TextView textView = (TextView) inflate.findViewById(R.id.device_acc_desc);
        textView.setText(type.equalsIgnoreCase("no_sensor") ?
                getResources().getString(R.string.str_no_accelerometor) :
                getResources().getString(R.string.str_acc_sens_notsupported));
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The settings view is the only view given a listener here; it gets mode 2 with this
        // activity and the dialog.
        relativeLayout.setOnClickListener(new ShareLockClickListener(2, this, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and inflation for the style to reach the views;
        // a themeKey other than "1" to "6" leaves the manifest theme in place.
        if (AppState.themeKey.equalsIgnoreCase("1")) {
            setTheme(R.style.Theme_AppCompat_NoActionBar_New);
        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
            setTheme(R.style.Theme_AppCompat_NoActionBar_Orange);
        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
            setTheme(R.style.Theme_AppCompat_NoActionBar_Brown);
        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
            setTheme(R.style.Theme_AppCompat_NoActionBar_Pink);
        } else if (AppState.themeKey.equalsIgnoreCase("5")) {
            setTheme(R.style.Theme_AppCompat_NoActionBar_DarkBlackText);
        } else if (AppState.themeKey.equalsIgnoreCase("6")) {
            setTheme(R.style.Theme_AppCompat_NoActionBar_DarkBlue);
        }

        super.onCreate(savedInstanceState);
        // Inflated without a parent; the view becomes the content only after every lookup below
        // succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.activity_diary_lock, null, false);

        // Every required view is looked up in turn; the first missing one aborts with its resource name
        int missingId;
        // The labelled block exits in one of two ways: the return at its end on success, or a
        // break that falls through to the throw below with missingId naming the failed view.
        findViews:
        {
            // Some ids, such as this one, are only checked for presence and never stored in the
            // binding; removing one from the layout still aborts onCreate.
            missingId = R.id.action_bar_layout;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.action_bar_title;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (backBtn == null) break findViews;
            missingId = R.id.menu_btn;
            LinearLayout menuBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (menuBtn == null) break findViews;
            missingId = R.id.banner_ad;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.card_view;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.user_switch;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.user_lock_layout;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.finger_print_layout;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.finger_print_switch;
            SwitchCompat fingerPrintSwitch = ViewBindings.findChildViewById(rootView, missingId);
            if (fingerPrintSwitch == null) break findViews;
            missingId = R.id.pin_arrow;
            ImageView pinArrow = ViewBindings.findChildViewById(rootView, missingId);
            if (pinArrow == null) break findViews;
            missingId = R.id.diary_lock_img;
            ImageView diaryLockImg = ViewBindings.findChildViewById(rootView, missingId);
            if (diaryLockImg == null) break findViews;
            // The root of activity_diary_lock is cast to RelativeLayout; a different root type
            // throws ClassCastException before the binding exists.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            missingId = R.id.change_pin;
            RelativeLayout changePin = ViewBindings.findChildViewById(rootView, missingId);
            if (changePin == null) break findViews;
            missingId = R.id.question_arrow;
            ImageView questionArrow = ViewBindings.findChildViewById(rootView, missingId);
            if (questionArrow == null) break findViews;
            missingId = R.id.security_question;
            RelativeLayout securityQuestion = ViewBindings.findChildViewById(rootView, missingId);
            if (securityQuestion == null) break findViews;
            missingId = R.id.title_text;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.user_pin;
            TextView userPin = ViewBindings.findChildViewById(rootView, missingId);
            if (userPin == null) break findViews;
            missingId = R.id.app_lock;
            TextView appLock = ViewBindings.findChildViewById(rootView, missingId);
            if (appLock == null) break findViews;
            missingId = R.id.security_question_text;
            TextView securityQuestionText = ViewBindings.findChildViewById(rootView, missingId);
            if (securityQuestionText == null) break findViews;

            // Only the stored views go into the binding: the root plus eleven children, in the
            // constructor's parameter order.
            binding = new DiaryLockBinding(rootLayout, backBtn, menuBtn, fingerPrintSwitch, pinArrow,
                    diaryLockImg, changePin, questionArrow, securityQuestion, userPin, appLock,
                    securityQuestionText);
            // Reached only once all required views are present, so the screen never shows a
            // partially bound layout.
            setContentView(rootLayout);

            skipFingerprintCheck = false;
            // Registration has to happen here in onCreate, before the activity reaches STARTED;
            // registering later throws IllegalStateException.
            drawPatternLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultHandler(this, 3)
            );

            // Back does the same as the menu button in onClick: set the menu route in AppState,
            // then finish. Keep both branches in step.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    AppState.currentScreen = "menu_diary";
                    AppState.returnToMenu = true;
                    finish();
                }
            });

            prefs = new AppPreferences(this);
            // Set here so the onResume that follows creation does not relaunch the pattern screen.
            inForeground = true;
            // A lock set or changed from here is done once this screen shows again: from now on
            // back on the lock screen closes the app instead of opening these settings unlocked.
            AppState.backToDiaryLock = "";
            // user_switch and finger_print_switch passed the presence checks above, so these
            // lookups return non-null.
            userSwitch = findViewById(R.id.user_switch);
            fingerSwitch = findViewById(R.id.finger_print_switch);

            // Each preference defaults to false when the key has never been written.
            diaryLock = prefs.sharedPreferences.getBoolean("diary_lock", false);
            userEnable = prefs.sharedPreferences.getBoolean("user_enable", false);
            fingerEnable = prefs.sharedPreferences.getBoolean("finger_enable", false);
            binding.changePin.setOnClickListener(this);
            binding.securityQuestion.setOnClickListener(this);
            binding.menuBtn.setOnClickListener(this);
            // Theme "1" and any unknown key both give the blue thumb; an unchecked fingerprint
            // switch gets the silver thumb.
            if (fingerEnable) {
                fingerSwitch.setChecked(true);
                if (AppState.themeKey.equalsIgnoreCase("1")) {
                    fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.blue_color));
                } else {
                    if (AppState.themeKey.equalsIgnoreCase("2")) {
                        fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.orange_select_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                        fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.brown_color1));
                    } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                        fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.pink_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                        fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.black_color2));
                    } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                        fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.navyBlue_color2));
                    } else {
                        fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.blue_color));
                    }
                }
            } else {
                fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.silver));
            }

            // Then show the toast if needed
            if (AppState.showLockedToast) {
                // Shown once per request: the flag is cleared right after, so a later onCreate
                // shows no toast until something sets it again.
                Toast.makeText(this, getResources().getString(R.string.str_this_feature_locked), Toast.LENGTH_SHORT).show();
                AppState.showLockedToast = false;
            }

            // This block runs after the fingerprint block and overrides it. Example: user_enable
            // false with finger_enable true leaves the fingerprint switch unchecked, disabled and
            // silver.
            if (userEnable) {
                binding.changePin.setEnabled(true);
                binding.securityQuestion.setEnabled(true);
                fingerSwitch.setEnabled(true);
                userSwitch.setChecked(true);
                if (AppState.themeKey.equalsIgnoreCase("1")) {
                    userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.blue_color));
                } else {
                    if (AppState.themeKey.equalsIgnoreCase("2")) {
                        userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.orange_select_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                        userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.brown_color1));
                    } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                        userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.pink_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                        userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.black_color2));
                    } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                        userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.navyBlue_color2));
                    } else {
                        userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.blue_color));
                    }
                }
                // Label colours for the enabled state; theme "6" uses white and unknown keys fall
                // back to the theme "1" colour.
                if (AppState.themeKey.equalsIgnoreCase("1")) {
                    binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.blue_color1));
                    binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.blue_color1));
                    binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.blue_color1));
                } else {
                    if (AppState.themeKey.equalsIgnoreCase("2")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.orange_select_color));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.orange_select_color));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.orange_select_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("3") || AppState.themeKey.equalsIgnoreCase("3")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.brown_color1));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.brown_color1));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.brown_color1));
                    } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.pink_color));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.pink_color));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.pink_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.black_color));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.black_color));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.black_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.white));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.white));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.blue_color1));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.blue_color1));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.blue_color1));
                    }
                }
            } else {
                // Disabled state: the PIN and question rows stop taking clicks, and both switches
                // are cleared before their listeners are attached.
                binding.changePin.setEnabled(false);
                binding.securityQuestion.setEnabled(false);
                fingerSwitch.setEnabled(false);
                fingerSwitch.setChecked(false);
                userSwitch.setChecked(false);
                fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.silver));
                userSwitch.setThumbTintList(ContextCompat.getColorStateList(this, R.color.silver2));
                // Disabled-state label colours use a separate colour per theme, with the theme "1"
                // colour for unknown keys.
                if (AppState.themeKey.equalsIgnoreCase("1")) {
                    binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.blue_color2));
                    binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.blue_color2));
                    binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.blue_color2));
                } else {
                    if (AppState.themeKey.equalsIgnoreCase("2")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.orange_color));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.orange_color));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.orange_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.brown_color));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.brown_color));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.brown_color));
                    } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.pink_color_dark));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.pink_color_dark));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.pink_color_dark));
                    } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.black_color3));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.black_color3));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.black_color3));
                    } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.slate_gray));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.slate_gray));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.slate_gray));
                    } else {
                        binding.appLock.setTextColor(ContextCompat.getColor(this, R.color.blue_color2));
                        binding.securityQuestionText.setTextColor(ContextCompat.getColor(this, R.color.blue_color2));
                        binding.userPin.setTextColor(ContextCompat.getColor(this, R.color.blue_color2));
                    }
                }
            }

            // Listeners are attached only after the setChecked calls above, so restoring the saved
            // states does not trigger them.
            userSwitch.setOnCheckedChangeListener(new DiaryLockSwitchListener(this));

            fingerSwitch.setOnCheckedChangeListener(new FingerprintSwitchListener(this));

            // When the "locale" preference is true the back button and both arrows are mirrored
            // horizontally; scaleX -1 flips each around its centre.
            if (prefs.sharedPreferences.getBoolean("locale", false)) {
                binding.backBtn.setScaleX(-1f);
                binding.pinArrow.setScaleX(-1f);
                binding.questionArrow.setScaleX(-1f);
            }

            // Window background and diary image follow the same keys as the theme; anything
            // outside "1" to "6" gets the theme "1" pair.
            if (AppState.themeKey.equalsIgnoreCase("1")) {
                getWindow().setBackgroundDrawableResource(R.drawable.blue_theme);
                binding.diaryLockImg.setImageResource(R.drawable.diary_blue_theme);
            } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                getWindow().setBackgroundDrawableResource(R.drawable.orange_theme);
                binding.diaryLockImg.setImageResource(R.drawable.diary_orange_theme_img);
            } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                getWindow().setBackgroundDrawableResource(R.drawable.brown_theme);
                binding.diaryLockImg.setImageResource(R.drawable.diary_brown_theme_img);
            } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                getWindow().setBackgroundDrawableResource(R.drawable.pastal_pink_theme);
                binding.diaryLockImg.setImageResource(R.drawable.diary_pastal_color_img);
            } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                getWindow().setBackgroundDrawableResource(R.drawable.dark_theme);
                binding.diaryLockImg.setImageResource(R.drawable.diary_black_theme_img);
            } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                getWindow().setBackgroundDrawableResource(R.drawable.dark_blue_theme);
                binding.diaryLockImg.setImageResource(R.drawable.diary_black_blue_pad_img);
            } else {
                getWindow().setBackgroundDrawableResource(R.drawable.blue_theme);
                binding.diaryLockImg.setImageResource(R.drawable.diary_blue_theme);
            }
            // Success exit; without it control would fall into the missing-view throw.
            return;
        }
        // Reached only through a break; getResourceName returns the full "package:type/entry" name
        // for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Lint's NonConstantResourceId warning is suppressed because the switch cases use R.id values.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each handled branch finishes this activity, so the settings screen leaves the back stack
        // whichever row was tapped.
        switch (view.getId()) {
            case R.id.security_question:
                // screenMode is set before startActivity; the new activity is created only after
                // this handler returns, so it can see the value.
                AppState.screenMode = "diary_lock";
                startActivity(new Intent(DiaryLockActivity.this, SecurityQuestionActivity.class));
                finish();
                break;
            // Flags set after startActivity still precede the new activity's creation, which runs
            // after this handler returns. backToDiaryLock "1" is reset to "" in onCreate when this
            // screen is created again.
            case R.id.change_pin:
                startActivity(new Intent(this, DrawPatternPinActivity.class));
                AppState.isChangingPin = true;
                AppState.isLockScreenActive = true;
                AppState.backToDiaryLock = "1";
                finish();
                break;
            // Same route as the back callback registered in onCreate.
            case R.id.menu_btn:
                AppState.currentScreen = "menu_diary";
                AppState.returnToMenu = true;
                finish();
                break;
        }
    }

    @Override
    public final void onPause() {
        // Marks the activity as having been paused so the next onResume can relaunch the pattern
        // screen.
        inForeground = false;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // Worked case: the first resume after onCreate has inForeground true, so nothing launches;
        // after onPause it is false, and with the user lock on a resume launches
        // DrawPatternPinActivity through drawPatternLauncher unless something has set inForeground
        // back to true.
        if (userEnable) {
            if (!inForeground) {
                // isLockScreenActive is set before the launch, as in the change-pin branch of
                // onClick.
                AppState.isLockScreenActive = true;
                Intent intent = new Intent(DiaryLockActivity.this, DrawPatternPinActivity.class);
                drawPatternLauncher.launch(intent);
            }
        }
        super.onResume();
    }
}
