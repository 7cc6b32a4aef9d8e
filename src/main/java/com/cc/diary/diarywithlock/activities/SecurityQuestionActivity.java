/*
 * Lets the user either record a security question and answer or, in forget mode, check the typed
 * answer and reveal the stored PIN or pattern. AppState.screenMode, read in onCreate, in the back
 * callback and in onClick, picks which of the two layouts is shown and where back goes, and
 * AppState.themeKey picks both the style and the background drawables. The answer, question, lock
 * type and the saved PIN and pattern data all travel through AppPreferences keys. The inForeground
 * flag, set in onCreate and cleared in onPause, decides in onResume whether the lock screen is
 * launched again.
 */
package com.cc.diary.diarywithlock.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reginald.patternlockview.PatternLockView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bindings.SecurityQuestionBinding;
import common.AppState;
import utils.AppPreferences;
import callbacks.PatternLockCallback;

public class SecurityQuestionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds every view that onCreate looked up; it stays null if any required view is missing, in
     * which case onCreate throws before using it.
     */
    public SecurityQuestionBinding binding;
    public AppPreferences prefs;
    public static final int NONE = 0;
    /**
     * True from onCreate until the first onPause, so the first onResume after creation never
     * launches the lock screen and later resumes can.
     */
    public boolean inForeground = false;
    public boolean lockEnabled = false;
    /**
     * selectedQuestion starts as the first entry of the question array and follows the spinner;
     * answerInput and typedText hold the last text read from the two answer fields; lockType is
     * loaded only in forget mode.
     */
    public String selectedQuestion, answerInput, typedText, lockType;
    /**
     * Loaded only in forget mode, so in other modes it stays null and any verify attempt falls
     * through to the wrong-answer error.
     */
    public String savedAnswer;
    /**
     * Read from the "height" preference, defaulting to 0; compared with 1430 to decide whether the
     * keyboard is shown or the window pans.
     */
    public int screenHeight;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Starts empty and is replaced by the list decoded from preferences when the pattern hint is
     * shown.
     */
    public List<Integer> pattern = new ArrayList<>();

    /**
     * Hides the soft keyboard for the whole window by using the decor view's root token, so it
     * works whichever field has focus; it is called on pause, stop, destroy, save and back.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate for the style to affect the inflated views; a
        // key outside "1" to "6" leaves the activity's default theme in place.
        if (AppState.themeKey.equalsIgnoreCase("1")) {
            setTheme(R.style.Theme_Light);
        }
        else if (AppState.themeKey.equalsIgnoreCase("2")) {
            setTheme(R.style.Theme_Textures);
        }
        else if (AppState.themeKey.equalsIgnoreCase("3")) {
            setTheme(R.style.Theme_Dark);
        }
        else if (AppState.themeKey.equalsIgnoreCase("4")) {
            setTheme(R.style.Theme_Theme_Textures_Dark);
        }
        else if (AppState.themeKey.equalsIgnoreCase("5")) {
            setTheme(R.style.Theme_Paper);
        }
        else if (AppState.themeKey.equalsIgnoreCase("6")) {
            setTheme(R.style.Theme_Stripes);
        }
        super.onCreate(savedInstanceState);

        // Look up every required view of the layout; the first missing one is reported by its id
        View root = getLayoutInflater().inflate(R.layout.activity_security_question, null, false);
        // missingId is advanced before each lookup, so when a check breaks out of the labeled
        // block it still holds the id that failed, and the error below can name it.
        int missingId = R.id.edtAnswer;
        findViews:
        {
            EditText edtAnswer = ViewBindings.findChildViewById(root, missingId);
            if (edtAnswer == null) {
                break findViews;
            }
            // Some ids are only checked for presence and are not kept in the binding; the layout
            // must still contain them, or onCreate throws.
            missingId = R.id.answerHolder;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break findViews;
            }
            missingId = R.id.txtAnswerTitle;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break findViews;
            }
            missingId = R.id.txtQuestion;
            TextView txtQuestion = ViewBindings.findChildViewById(root, missingId);
            if (txtQuestion == null) {
                break findViews;
            }
            missingId = R.id.txtQuestionTitle;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break findViews;
            }
            missingId = R.id.edtVerifyAnswer;
            EditText edtVerifyAnswer = ViewBindings.findChildViewById(root, missingId);
            if (edtVerifyAnswer == null) {
                break findViews;
            }
            missingId = R.id.forgetLayout;
            LinearLayout forgetLayout = ViewBindings.findChildViewById(root, missingId);
            if (forgetLayout == null) {
                break findViews;
            }
            missingId = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(root, missingId);
            if (back == null) {
                break findViews;
            }
            missingId = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(root, missingId);
            if (backIcon == null) {
                break findViews;
            }
            missingId = R.id.bannerAd;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break findViews;
            }
            missingId = R.id.imgQuestion;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break findViews;
            }
            missingId = R.id.imgHeader;
            ImageView imgHeader = ViewBindings.findChildViewById(root, missingId);
            if (imgHeader == null) {
                break findViews;
            }
            // Assumes the inflated layout's root is a RelativeLayout; any other root type throws a
            // ClassCastException here rather than the missing-view error.
            RelativeLayout rootLayout = (RelativeLayout) root;
            missingId = R.id.spinnerQuestion;
            AppCompatSpinner spinnerQuestion = ViewBindings.findChildViewById(root, missingId);
            if (spinnerQuestion == null) {
                break findViews;
            }
            missingId = R.id.txtWrong;
            RelativeLayout txtWrong = ViewBindings.findChildViewById(root, missingId);
            if (txtWrong == null) {
                break findViews;
            }
            missingId = R.id.setQuestionLayout;
            NestedScrollView setQuestionLayout = ViewBindings.findChildViewById(root, missingId);
            if (setQuestionLayout == null) {
                break findViews;
            }
            missingId = R.id.btnVerify;
            RelativeLayout btnVerify = ViewBindings.findChildViewById(root, missingId);
            if (btnVerify == null) {
                break findViews;
            }
            missingId = R.id.btnSave;
            RelativeLayout btnSave = ViewBindings.findChildViewById(root, missingId);
            if (btnSave == null) {
                break findViews;
            }
            missingId = R.id.txtTitle;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break findViews;
            }
            missingId = R.id.txtVerifyTitle;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break findViews;
            }
            // The binding is only built once every lookup succeeded, and the content view is set
            // from the same root, so the screen never shows a half-bound layout.
            binding = new SecurityQuestionBinding(rootLayout, edtAnswer, txtQuestion, edtVerifyAnswer,
                    forgetLayout, back, backIcon, imgHeader, rootLayout,
                    spinnerQuestion, txtWrong, setQuestionLayout, btnVerify,
                    btnSave);
            setContentView(rootLayout);
        }
        // Reaching here with a null binding means the block was left early; getResourceName turns
        // missingId into a readable resource name for the exception.
        if (binding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Back navigation depends on the screen mode
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The callback is created enabled, so back presses are always intercepted; when
            // screenMode matches none of the three branches the press does nothing.
            @Override
            public void handleOnBackPressed() {
                // Clearing screenMode before leaving keeps a later screen from reopening in the
                // same mode.
                if (AppState.screenMode.equalsIgnoreCase("diary_lock")) {
                    AppState.screenMode = "";
                    startActivity(new Intent(SecurityQuestionActivity.this, DiaryLockActivity.class));
                    SecurityQuestionActivity.this.finish();
                } else if (AppState.screenMode.equalsIgnoreCase("forget")) {
                    AppState.screenMode = "";
                    hideKeyboard();
                    SecurityQuestionActivity.this.finish();
                } else if (AppState.screenMode.equalsIgnoreCase("set_security_question")) {
                    // The activity stays open here; the dialog's two buttons only dismiss it.
                    showSetQuestionDialog();
                }
            }
        });

        // Register launcher for pattern/pin activity result
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PatternLockCallback(this, 5));

        // Preferences are read after the binding exists, because the mode branches below write
        // into bound views.
        prefs = new AppPreferences(this);
        inForeground = true;
        // lockEnabled is read once here, so turning the lock on or off elsewhere has no effect on
        // this screen until it is recreated.
        lockEnabled = prefs.sharedPreferences.getBoolean("user_enable", false);
        screenHeight = prefs.sharedPreferences.getInt("height", 0);

        if (AppState.screenMode.equalsIgnoreCase("diary_lock")) {
            binding.setQuestionLayout.setVisibility(View.VISIBLE);
            binding.forgetLayout.setVisibility(View.GONE);
            // Tall screens focus the answer field; short screens hide the keyboard and pan the
            // window instead. A height of exactly 1430, or the default 0 read as below, gets the
            // pan branch only for 0; 1430 matches neither test and keeps the default input mode.
            if (screenHeight > 1430) {
                binding.edtAnswer.requestFocus();
            }
            if (screenHeight < 1430) {
                hideKeyboard();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        } else if (AppState.screenMode.equalsIgnoreCase("forget")) {
            binding.setQuestionLayout.setVisibility(View.GONE);
            binding.forgetLayout.setVisibility(View.VISIBLE);
            // Forget mode shows only the verify section and loads the stored answer, question text
            // and lock type that onClick compares against.
            binding.edtVerifyAnswer.requestFocus();
            savedAnswer = prefs.sharedPreferences.getString("answer", "");
            String saved_selected_question = prefs.sharedPreferences.getString("selected_question", "");
            binding.txtQuestion.setText(saved_selected_question);
            lockType = prefs.sharedPreferences.getString("lock_type", "");
        } else if (AppState.screenMode.equalsIgnoreCase("set_security_question")) {
            binding.setQuestionLayout.setVisibility(View.VISIBLE);
            binding.forgetLayout.setVisibility(View.GONE);
            if (screenHeight > 1430) {
                binding.edtAnswer.requestFocus();
            }
            if (screenHeight < 1430) {
                hideKeyboard();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }

        // The spinner's adapter and selectedQuestion share the same array, and selectedQuestion is
        // set to entry 0 before a listener exists so a save without touching the spinner still
        // stores a question.
        String[] questions = getResources().getStringArray(R.array.security_questions);
        selectedQuestion = questions[0];
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.company_item, questions);
        adapter.setDropDownViewResource(R.layout.company_item_dropdown);
        binding.spinnerQuestion.setAdapter(adapter);
        binding.spinnerQuestion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the item text rather than its position, so the saved question is the
                // displayed string and forget mode can show it as-is.
                selectedQuestion = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Forces the keyboard open only on screens taller than 1430, matching the focus request
        // made above for the same heights.
        if (screenHeight > 1430) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        binding.btnVerify.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.txtWrong.setOnClickListener(this);
        binding.back.setOnClickListener(this);

        binding.edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied, so the error appears when the text already has
                // 20 characters and another edit arrives, e.g. typing the 21st character; btnSave
                // separately rejects lengths over 20, so exactly 20 is accepted.
                if (binding.edtAnswer.getText().toString().length() == 20) {
                    binding.edtAnswer.setError(getResources().getString(R.string.text_limit_error));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // When the "locale" preference is true the back arrow is mirrored horizontally with a
        // negative x scale.
        if (prefs.sharedPreferences.getBoolean("locale", false)) {
            binding.backIcon.setScaleX(-1);
        }

        // Apply theme-specific UI backgrounds
        if (AppState.themeKey.equalsIgnoreCase("1")) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_one);
            binding.imgHeader.setImageResource(R.drawable.bg_one_icon);
        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_two);
            binding.imgHeader.setImageResource(R.drawable.bg_two_icon);
        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_three);
            binding.imgHeader.setImageResource(R.drawable.bg_three_icon);
        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_four);
            binding.imgHeader.setImageResource(R.drawable.bg_four_icon);
        } else if (AppState.themeKey.equalsIgnoreCase("5")) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_five);
            binding.imgHeader.setImageResource(R.drawable.bg_five_icon);
        } else if (AppState.themeKey.equalsIgnoreCase("6")) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_six);
            binding.imgHeader.setImageResource(R.drawable.bg_six_icon);
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_one);
            binding.imgHeader.setImageResource(R.drawable.bg_one_icon);
        }
    }

    @Override
    public final void onPause() {
        // Clearing inForeground here is what makes the next onResume launch the lock screen.
        hideKeyboard();
        inForeground = false;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // The lock screen is launched only when AppState.suppressLock is off, the lock is enabled
        // in preferences, and the activity is coming back after a pause. Example: created then
        // resumed gives inForeground true, so nothing launches; paused then resumed gives false,
        // so DrawPatternPinActivity starts through resultLauncher.
        boolean show = !AppState.suppressLock && lockEnabled && !inForeground;
        if (show) {
            // Setting isLockScreenActive before launching lets other screens see that the lock is
            // already showing.
            AppState.isLockScreenActive = true;
            Intent intent = new Intent(this, DrawPatternPinActivity.class);
            resultLauncher.launch(intent);
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        hideKeyboard();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        hideKeyboard();
        super.onDestroy();
    }

    /**
     * Shows the dialog used when leaving the set-security-question screen.
     */
    public final void showSetQuestionDialog() {
        // Reuses the shared custom_dialog layout, which holds three tip sections; this screen
        // shows only the third.
        View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(view);
        LinearLayout layout1 = view.findViewById(R.id.tipLayout1);
        LinearLayout layout2 = view.findViewById(R.id.tipLayout2);
        RelativeLayout btnLater = view.findViewById(R.id.btnLater);
        RelativeLayout btnNotifications = view.findViewById(R.id.btnNotifications);
        LinearLayout layout3 = view.findViewById(R.id.tipLayout3);

        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.VISIBLE);

        // Non-cancelable, so a back press or an outside tap cannot close it; only the two buttons
        // dismiss it.
        alertDialogBuilder.setCancelable(false);
        final Dialog dialog = alertDialogBuilder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        btnLater.setOnClickListener(v -> dialog.dismiss());
        btnNotifications.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // The comparison ignores case, so "Paris" matches a stored "paris"; an empty field
                // is rejected before any comparison.
                typedText = binding.edtVerifyAnswer.getText().toString();
                if (typedText.isEmpty()) {
                    binding.edtVerifyAnswer.setError(getResources().getString(R.string.empty_field));
                } else {
                    if (typedText.equalsIgnoreCase(savedAnswer)) {
                        // lockType decides which hint is revealed; any value other than "pin" or
                        // "pattern" leads to no dialog at all.
                        if (lockType.equalsIgnoreCase("pin")) {
                            ArrayList<Integer> oneArrayList = new ArrayList<>();
                            // The PIN is stored as a JSON list of integers, decoded with Gson
                            // through a TypeToken because the generic element type is lost at
                            // runtime.
                            String pin_values = prefs.sharedPreferences.getString("pin_lock_arrayy_list", "");
                            Gson gson_pin = new Gson();
                            Type type_pin = new TypeToken<ArrayList<Integer>>() {
                            }.getType();
                            oneArrayList = gson_pin.fromJson(pin_values, type_pin);
                            // Joins the first four digits with spaces, e.g. [1, 2, 3, 4] becomes
                            // "1 2 3 4"; a list with fewer than four entries throws
                            // IndexOutOfBoundsException here.
                            String fullpin = oneArrayList.get(0) + " " + oneArrayList.get(1) + " " + oneArrayList.get(2) + " " + oneArrayList.get(3);

                            DiaryModelClass diaryObj = AppState.currentDiaryStore;
                            View view1 = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                            alertDialogBuilder.setView(view1);
                            LinearLayout layout1 = view1.findViewById(R.id.tipLayout1);
                            LinearLayout layout2 = view1.findViewById(R.id.tipLayout2);
                            LinearLayout layout3 = view1.findViewById(R.id.tipLayout3);
                            TextView btnOk = view1.findViewById(R.id.txtOK);
                            TextView pinTxt = view1.findViewById(R.id.tipText);
                            // The first tip section is the one that shows the PIN text, so only it
                            // is made visible.
                            pinTxt.setText(fullpin);
                            layout1.setVisibility(View.VISIBLE);
                            layout2.setVisibility(View.GONE);
                            layout3.setVisibility(View.GONE);

                            // Non-cancelable, so the user must press OK to close the PIN hint.
                            alertDialogBuilder.setCancelable(false);
                            final Dialog dialog = alertDialogBuilder.create();
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            btnOk.setOnClickListener(view2 -> {
                                dialog.dismiss();

                            });

                            dialog.show();

                        } else if (lockType.equalsIgnoreCase("pattern")) {
                            // The pattern hint has two parts: a stored snapshot image,
                            // Base64-decoded into a bitmap, and the list of pattern cells replayed
                            // on a pattern view.
                            String pattern_image_value = prefs.sharedPreferences.getString("pattern_lock_image", "");
                            byte[] decodedString = Base64.decode(pattern_image_value, Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not an image, which
                            // leaves the image view empty rather than failing.
                            Bitmap savedBitmapImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                            String pattern_values = prefs.sharedPreferences.getString("pattern_lock_arrayy_list", "");
                            Gson gson_pattern = new Gson();
                            Type type_pattern = new TypeToken<ArrayList<Integer>>() {
                            }.getType();
                            // The decoded list is kept in the field so the replay set up below can
                            // read it.
                            pattern = gson_pattern.fromJson(pattern_values, type_pattern);


                            View view1 = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                            alertDialogBuilder.setView(view1);
                            LinearLayout layout1 = view1.findViewById(R.id.tipLayout1);
                            LinearLayout layout2 = view1.findViewById(R.id.tipLayout2);
                            TextView btnOk = view1.findViewById(R.id.txtImgOK);
                            LinearLayout layout3 = view1.findViewById(R.id.tipLayout3);
                            ImageView img = view1.findViewById(R.id.img);
                            PatternLockView patternLockView2 = view1.findViewById(R.id.patternLockView2);
                            patternLockView2.b(pattern);
                            // Replace any running animation task with a new one for the saved pattern
                            PatternLockView.e_2 runningTask = patternLockView2.J;
                            if (runningTask != null) {
                                runningTask.g = true;
                                PatternLockView taskView = runningTask.c.get();
                                if (taskView != null) {
                                    taskView.c();
                                }
                                patternLockView2.J = null;
                            }
                            patternLockView2.c();
                            // Touch is disabled so the dialog's pattern view only replays the
                            // saved pattern and cannot be redrawn by the user.
                            patternLockView2.setTouchEnabled(false);
                            PatternLockView.e_2 patternLockView2Runnable = new PatternLockView.e_2();
                            patternLockView2Runnable.e = 500L;
                            patternLockView2Runnable.f = 1;
                            patternLockView2Runnable.g = false;
                            patternLockView2Runnable.c = new WeakReference<>(patternLockView2);
                            patternLockView2Runnable.d = pattern;
                            patternLockView2.J = patternLockView2Runnable;
                            patternLockView2Runnable.f = -1;
                            patternLockView2Runnable.start();
                            // The second tip section holds the image and the pattern view, so only
                            // it is made visible.
                            layout1.setVisibility(View.GONE);
                            layout2.setVisibility(View.VISIBLE);
                            layout3.setVisibility(View.GONE);
                            alertDialogBuilder.setCancelable(false);
                            final Dialog dialog = alertDialogBuilder.create();
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            // The bitmap is set after the dialog is created but before it is
                            // shown, so it appears with the first frame.
                            img.setImageBitmap(savedBitmapImage);
                            btnOk.setOnClickListener(view2 -> {
                                dialog.dismiss();
                            });
                            dialog.show();
                        }


                    } else {
                        // Also reached whenever savedAnswer is null, because equalsIgnoreCase
                        // returns false for a null argument.
                        binding.edtVerifyAnswer.setError(getResources().getString(R.string.wrong_answer));
                    }
                }
                break;

            case R.id.btnSave:
                answerInput = binding.edtAnswer.getText().toString();
                if (answerInput.isEmpty()) {
                    binding.edtAnswer.setError(getResources().getString(R.string.empty_field));
                } else {
                    // length() counts the same text as answerInput, so an answer of 21 or more
                    // characters is refused and nothing is saved.
                    if (binding.edtAnswer.length() > 20) {
                        binding.edtAnswer.setError(getResources().getString(R.string.text_limit_error));
                    } else {
                        // These two keys are the ones forget mode reads back, so the question and
                        // answer saved here are what verification later compares against.
                        prefs.putString("selected_question", selectedQuestion);
                        prefs.putString("answer", answerInput);
                        hideKeyboard();
                        // showLock is cleared before moving on; showLockedToast is raised only
                        // when the question was being set up from the lock setup flow.
                        AppState.showLock = false;
                        if (AppState.screenMode.equalsIgnoreCase("set_security_question")) {
                            AppState.showLockedToast = true;
                        }
                        // Starts the lock screen and finishes this one; suppressLock is reset
                        // afterwards, and since finish only schedules closing, the reset still
                        // happens in this call.
                        startActivity(new Intent(this, DiaryLockActivity.class));
                        finish();
                        AppState.suppressLock = false;
                    }
                }
                break;

            case R.id.back:
                // Same routing as the system back callback, except that in forget mode this button
                // opens DrawPatternPinActivity instead of only finishing.
                if (AppState.screenMode.equalsIgnoreCase("diary_lock")) {
                    AppState.screenMode = "";
                    startActivity(new Intent(this, DiaryLockActivity.class));
                    finish();
                } else if (AppState.screenMode.equalsIgnoreCase("forget")) {
                    AppState.screenMode = "";
                    startActivity(new Intent(this, DrawPatternPinActivity.class));
                    finish();
                } else if (AppState.screenMode.equalsIgnoreCase("set_security_question")) {
                    showSetQuestionDialog();
                }
                break;

            case R.id.txtWrong:
                // Tapping the hint row opens the spinner's question list as if the spinner itself
                // had been tapped.
                binding.spinnerQuestion.performClick();
                break;
        }
    }
}
