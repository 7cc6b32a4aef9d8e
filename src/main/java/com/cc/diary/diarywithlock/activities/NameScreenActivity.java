/*
 * Collects and saves the user's display name, either on first run or when AppState.screenMode is
 * "edit_name", in which case the stored name is prefilled. onCreate applies a theme from
 * AppState.themeKey, then builds NameScreenBinding by looking up each required child view and
 * throws if any is missing. It then wires the done click, Back handling and a length warning.
 * onClick validates the text, stores it under "name" with "login" set to true, and then either
 * finishes or opens DashBoardScreenActivity, depending on AppState.pendingLockAction. isActive is
 * set in onCreate and cleared in onPause, so onResume launches DrawPatternPinActivity only when
 * the activity returns from a pause with the lock enabled.
 */
package com.cc.diary.diarywithlock.activities;

import callbacks.ViewScrollListener;
import databinding.NameScreenBinding;
import app.ui.listeners.ClickHandler;
import common.AppState;
import utils.AppPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zipoapps.ads.PhShimmerBannerAdView;

public class NameScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned only at the end of a successful onCreate; onClick and the text watcher read it, and
     * neither can run before that point.
     */
    public NameScreenBinding binding;
    /**
     * Preferences wrapper created in onCreate; onClick writes the name and login flag through it,
     * while reads go straight to its sharedPreferences.
     */
    public AppPreferences prefs;
    /**
     * The stored "name" preference, loaded only in edit mode and used only to prefill the input.
     */
    public String savedName;
    /**
     * True from onCreate until the first onPause; onResume launches the lock screen only when this
     * is false, so the onResume that follows creation never starts it.
     */
    public boolean isActive = false;
    /**
     * Copy of the "user_enable" preference taken once in onCreate; a change made while this
     * activity lives is not seen until it is created again.
     */
    public boolean isUserEnabled = false;
    /**
     * Registered in onCreate and used by onResume to start DrawPatternPinActivity.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * The last text read by onClick; it is not trimmed.
     */
    public String enteredName;
    /**
     * Fallback for the "height" preference; a missing value gives 0, which selects the second
     * background image in each height-dependent theme.
     */
    public static final int defaultValue = 0;
    /**
     * Read from the "locale" preference; when true, the forward and back icons are mirrored.
     */
    public boolean isRtl;
    /**
     * Stored height compared against 1430 to choose between the two background images of themes 2
     * to 6.
     */
    public int screenHeight;


    /**
     * Only clicks from the view with this id are handled; a click from any other view does
     * nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        if (view.getId() == 2131362648) {

            // An empty name or one over 20 characters sets an error on the input and saves
            // nothing, so 20 characters is accepted and 21 is not; the text is not trimmed, so a
            // name made only of spaces passes.
            enteredName = binding.nameInput.getText().toString();

            if (enteredName.isEmpty()) {
                binding.nameInput.setError(getResources().getString(2131951844));
            } else if (enteredName.length() > 20) {
                binding.nameInput.setError(getResources().getString(2131951843));
            } else {
                // Written before either branch, so both the finish path and the dashboard path
                // leave the name saved and login set to true.
                prefs.putString("name", enteredName);

                prefs.putBoolean("login", true);

                // A pending value of "1" is consumed here: resetting it to empty makes the branch
                // run only once, and the activity finishes back to the screen beneath it instead
                // of opening the dashboard.
                if (AppState.pendingLockAction.equalsIgnoreCase("1")) {
                    AppState.pendingLockAction = "";
                    AppState.skipLock = true;
                    finish();
                } else {
                    com.zipoapps.premiumhelper.d_2.a_2.a().h.o(Boolean.TRUE, "intro_complete");
                    // Opens the dashboard and finishes, so Back from the dashboard does not return
                    // to name entry.
                    startActivity(new Intent(this, DashBoardScreenActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * The theme is applied before super.onCreate so the activity's views are created with it; a
     * themeKey other than "1" to "6" keeps the activity's default theme.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        if (AppState.themeKey.equalsIgnoreCase("1")) {
            setTheme(2132017920);
        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
            setTheme(2132017922);
        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
            setTheme(2132017835);
        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
            setTheme(2132017844);
        } else if (AppState.themeKey.equalsIgnoreCase("5")) {
            setTheme(2132017836);
        } else if (AppState.themeKey.equalsIgnoreCase("6")) {
            setTheme(2132017837);

        }

        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root itself is later cast to RelativeLayout and set as
        // the content view.
        View inflate = getLayoutInflater().inflate(2131558437, null, false);
        // i always holds the id of the lookup in progress, so when any findChildViewById returns
        // null, the exception after the nesting names that id; for example, a failing fourth
        // lookup leaves i at the fourth id.
        int i = 2131362002;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, 2131362002);
        if (linearLayout != null) {
            i = 2131362004;
            ImageView imageView = ViewBindings.findChildViewById(inflate, 2131362004);
            if (imageView != null) {
                i = 2131362009;
                PhShimmerBannerAdView shimmerBannerAdView = ViewBindings.findChildViewById(inflate, 2131362009);
                if (shimmerBannerAdView != null) {
                    i = 2131362133;
                    CardView cardView = ViewBindings.findChildViewById(inflate, 2131362133);
                    if (cardView != null) {
                        i = 2131362617;
                        ImageView imageView2 = ViewBindings.findChildViewById(inflate, 2131362617);
                        if (imageView2 != null) {
                            i = 2131362645;
                            EditText editText = ViewBindings.findChildViewById(inflate, 2131362645);
                            if (editText != null) {
                                i = 2131362646;
                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, 2131362646);
                                if (relativeLayout != null) {
                                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                    i = 2131362648;
                                    RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(inflate, 2131362648);
                                    if (relativeLayout3 != null) {
                                        i = 2131362649;
                                        ImageView imageView3 = ViewBindings.findChildViewById(inflate, 2131362649);
                                        if (imageView3 != null) {
                                            i = 2131362650;
                                            TextView textView = ViewBindings.findChildViewById(inflate, 2131362650);
                                            if (textView != null) {
                                                i = 2131362651;
                                                TextView textView2 = ViewBindings.findChildViewById(inflate, 2131362651);
                                                if (textView2 != null) {
                                                    i = 2131362652;
                                                    TextView textView3 = ViewBindings.findChildViewById(inflate, 2131362652);
                                                    if (textView3 != null) {
                                                        i = 2131362653;
                                                        TextView textView4 = ViewBindings.findChildViewById(inflate, 2131362653);
                                                        if (textView4 != null) {
                                                            i = 2131363149;
                                                            TextView textView5 = ViewBindings.findChildViewById(inflate, 2131363149);
                                                            if (textView5 != null) {
                                                                // Reached only when every lookup above returned a
                                                                // view, so the binding never holds a null required
                                                                // view.
                                                                binding = new NameScreenBinding(relativeLayout2, linearLayout, imageView, imageView2, editText, relativeLayout, relativeLayout3, imageView3, textView2, textView5);


                                                                setContentView(relativeLayout2);


                                                                // Registration happens here because the Activity
                                                                // Result API rejects registration once the activity
                                                                // has started; onResume depends on this launcher
                                                                // being present.
                                                                resultLauncher = registerForActivityResult(
                                                                        new ActivityResultContracts.StartActivityForResult(), new ViewScrollListener(this, 6));
                                                                // Back clears a pending "1" action, sets skipLock in
                                                                // every case and finishes without saving the name.
                                                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                    @Override
                                                                    public void handleOnBackPressed() {
                                                                        if (AppState.pendingLockAction.equalsIgnoreCase("1")) {
                                                                            AppState.pendingLockAction = "";
                                                                        }
                                                                        AppState.skipLock = true;

                                                                        finish();

                                                                    }
                                                                });

                                                                this.prefs = new AppPreferences(this);
                                                                // Marks this instance as freshly created, so the
                                                                // onResume that follows onCreate does not start the
                                                                // lock screen; onPause clears the flag.
                                                                isActive = true;
                                                                isUserEnabled = prefs.sharedPreferences.getBoolean("user_enable", false);
                                                                binding.doneLayout.setOnClickListener(this);
                                                                binding.nameInput.requestFocus();

                                                                isRtl = prefs.sharedPreferences.getBoolean("locale", false);
                                                                // With no stored height, screenHeight is 0, and each
                                                                // of themes 2 to 6 takes its second image.
                                                                screenHeight = prefs.sharedPreferences.getInt("height", defaultValue);

                                                                // Theme "1" uses one image at any height, while
                                                                // themes 2 to 6 choose by screenHeight > 1430, so
                                                                // 1430 itself takes the second image and 1431 the
                                                                // first; an unknown key leaves the layout's own
                                                                // background.
                                                                if (AppState.themeKey.equalsIgnoreCase("1")) {
                                                                    binding.backgroundImage.setImageResource(2131231503);
                                                                } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                                                                    if (screenHeight > 1430) {
                                                                        binding.backgroundImage.setImageResource(2131231145);
                                                                    } else {
                                                                        binding.backgroundImage.setImageResource(2131231150);
                                                                    }
                                                                } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                                                                    if (screenHeight > 1430) {
                                                                        binding.backgroundImage.setImageResource(2131231146);
                                                                    } else {
                                                                        binding.backgroundImage.setImageResource(2131231147);
                                                                    }
                                                                } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                                                                    if (screenHeight > 1430) {
                                                                        binding.backgroundImage.setImageResource(2131231148);
                                                                    } else {
                                                                        binding.backgroundImage.setImageResource(2131231149);
                                                                    }
                                                                } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                                                                    if (screenHeight > 1430) {
                                                                        binding.backgroundImage.setImageResource(2131231001);
                                                                    } else {
                                                                        binding.backgroundImage.setImageResource(2131231002);
                                                                    }
                                                                } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                                                                    if (screenHeight > 1430) {
                                                                        binding.backgroundImage.setImageResource(2131231007);
                                                                    } else {
                                                                        binding.backgroundImage.setImageResource(2131231008);
                                                                    }
                                                                }

                                                                // Edit mode prefills the stored name, shows the edit
                                                                // actions and subtitle, and hides the hint; any
                                                                // other screenMode shows the first-run layout
                                                                // instead.
                                                                if (AppState.screenMode.equalsIgnoreCase("edit_name")) {

                                                                    savedName = prefs.sharedPreferences.getString("name", "");
                                                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                                    // SHOW_FORCED opens the keyboard right away for the
                                                                    // input focused earlier in onCreate.
                                                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                                                                    binding.nameInput.setText(savedName);
                                                                    binding.editActions.setVisibility(View.VISIBLE);
                                                                    binding.hintLayout.setVisibility(View.INVISIBLE);
                                                                    binding.subtitleText.setVisibility(View.VISIBLE);
                                                                    binding.titleText.setText(2131952179);
                                                                    // Moves the cursor after the last character so
                                                                    // typing continues the saved name; an empty saved
                                                                    // name gives position 0.
                                                                    binding.nameInput.setSelection(binding.nameInput.getText().length());

                                                                } else {
                                                                    binding.editActions.setVisibility(View.GONE);
                                                                    binding.hintLayout.setVisibility(View.VISIBLE);
                                                                    binding.subtitleText.setVisibility(View.GONE);
                                                                    binding.titleText.setText(2131952286);
                                                                }

                                                                // Only onTextChanged acts: when the length reaches
                                                                // exactly 20 it shows the over-length message as a
                                                                // warning, although onClick still accepts a
                                                                // 20-character name.
                                                                binding.nameInput.addTextChangedListener(new TextWatcher() {
                                                                    @Override
                                                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                    }

                                                                    @Override
                                                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                        if (binding.nameInput.getText().toString().length() == 20) {
                                                                            binding.nameInput.setError(getResources().getString(2131951843));
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void afterTextChanged(Editable s) {

                                                                    }
                                                                });

                                                                // setScaleX(-1f) mirrors each icon horizontally, so
                                                                // it points the other way.
                                                                if (isRtl) {
                                                                    binding.forwardIcon.setScaleX(-1f);
                                                                    binding.backIcon.setScaleX(-1f);
                                                                }

                                                                binding.editActions.setOnClickListener(new ClickHandler(this, 1));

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
        // Reached only when a required view is missing; getResourceName turns the id held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Any window token from this activity's window works for hiding, so the decor root's token is
     * used and no view needs focus.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    /**
     * The lock screen starts only when suppressLock is off, the lock was enabled at creation and
     * the activity is returning from a pause; for example, when the app is reopened after being
     * backgrounded with "user_enable" true, onPause has cleared isActive, so
     * DrawPatternPinActivity is launched with isLockScreenActive already set.
     */
    @Override
    public final void onResume() {
        if (!AppState.suppressLock && isUserEnabled && !isActive) {
            AppState.isLockScreenActive = true;
            Intent i = new Intent(NameScreenActivity.this, DrawPatternPinActivity.class);
            resultLauncher.launch(i);
        }
        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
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
     * Clears isActive on every pause, including one caused by starting another activity, which
     * lets the next onResume show the lock screen.
     */
    @Override
    public final void onPause() {
        hideKeyboard();
        isActive = false;
        super.onPause();
    }
}
