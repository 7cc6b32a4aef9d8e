/*
 * Shows a lock screen that either sets up or checks a four-digit PIN or a drawn pattern, and can
 * hand the check to the device biometric prompt. onCreate picks a theme, binds every required view
 * and throws if one is absent, installs a back handler, and, only when AppState.isLockScreenActive
 * is set, loads the stored lock type and stored list from preferences. onClick then runs the PIN
 * pad: digits collect in enteredDots and fill dots, and the fourth digit posts a delayed task
 * built from this activity. State is shared through the statics binding, isFirstEntry and
 * isVerifying, through AppState, and through the preference keys read and written here.
 */
package com.cc.diary.diarywithlock.activities;

import helpers.MessageHelper;

import callbacks.NodeTouchCallback;
import callbacks.PatternLockCallback;
import compat.ColorCompat;
import databinding.ActivityDrawPatternPinBinding;
import app.installation.TaskRunnable;
import utils.AppPreferences;
import common.AppState;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reginald.patternlockview.PatternLockView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Activity that is also its own click listener: onCreate registers this instance on the keypad,
 * the delete key and four other views, so every tap reaches onClick and is told apart only by view
 * id. Fields are public, and the static ones are shared by every instance. The delayed tasks and
 * the pattern callbacks are each constructed with this activity, so they are handed the same
 * object whose fields and binding are set up here.
 */
public class DrawPatternPinActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static flag shared by every instance. onCreate and both mode-switch branches of onClick set
     * it to true, and nothing in this class sets it to false. While it is true and isVerifying is
     * false, typing the first PIN digit shows no title; once it is false, the first digit shows
     * one of two titles chosen by isDiaryLocked.
     */
    public static boolean isFirstEntry = true;
    /**
     * Static view binding, replaced by every successful onCreate, so it points at the views of the
     * most recently created instance and every static reader, including the posted tasks, sees
     * those views. The lint suppression covers holding views in a static field. It is null until
     * the first onCreate gets past all its view lookups, and a failed onCreate leaves the earlier
     * value in place.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static ActivityDrawPatternPinBinding binding;
    /**
     * Static and shared. onCreate only ever sets it to true, when AppState.isLockScreenActive is set. The
     * change-lock branch of the biometric callback is the only place here that sets it back to
     * false, so a new instance can start with the value an earlier one left.
     */
    public static boolean isVerifying = false;

    /**
     * Node cards in order nodeCard1 to nodeCard9, so index i holds the card of node i+1. It is
     * filled near the end of onCreate, just before the pattern view's listeners are attached, and
     * is null before that.
     */
    public CardView[] nodeCards;

    /**
     * Stored pattern used when verifying. It starts empty, is cleared in onCreate, and is replaced
     * by the list parsed from the pattern_lock_arrayy_list preference only when verifying a diary
     * lock whose type is pattern; in every other case it stays empty.
     */
    public List<Integer> patternList = new ArrayList();

    /**
     * Preferences wrapper created in onCreate. Reads go straight to its sharedPreferences field
     * and writes go through putBoolean. It is null until onCreate assigns it, so
     * updateFingerprintSetting must not run before that.
     */
    public AppPreferences prefs;

    /**
     * Digits typed so far, in order, as boxed Integers in a raw list. Its size, from 0 to 4, is
     * the only cursor of the PIN pad: it chooses which dot a digit fills and which dot delete
     * clears, and the add that makes it 4 posts the delayed task. At size 4 further digits are
     * ignored. The field is final, so it is only ever cleared, never replaced.
     */
    public final ArrayList enteredDots = new ArrayList();

    /**
     * Stored PIN digits used when verifying. onCreate clears it and then replaces it with the list
     * parsed from pin_lock_arrayy_list when the diary lock type is pin; switching to PIN entry in
     * onClick clears it again.
     */
    public List<Integer> pinList = new ArrayList();

    /**
     * Set to true in onCreate only when verifying and the diary_lock preference is true, and never
     * set back to false in this class. It chooses between two alternative title strings, both in
     * the PIN-mode switch and in the first-digit and empty-delete messages shown outside
     * verification.
     */
    public boolean isDiaryLocked = false;

    /**
     * Compares two lists element by element and in order, casting each element of list1 to Integer
     * and calling equals with list2's element at the same index. Example: [1,2,3,4] against
     * [1,2,4,3] passes the size check, matches at indexes 0 and 1, and returns false at index 2.
     * Two empty lists give true. A null list throws NullPointerException, as does a null element
     * in list1, and a non-Integer element in list1 throws ClassCastException.
     */
    public static boolean listsEqual(List list1, List list2) {
        // Lists of different size are rejected first, so the loop can index list2 with list1's
        // indices without going out of range.
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            // Integer.equals is true only for an Integer of the same value, so a Long or a Double
            // in list2 compares as different even when the numbers are equal; the stored lists are
            // parsed as Integer lists in onCreate for this reason.
            if (!((Integer) list1.get(i)).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    // Stores whether biometric authentication can currently be used
    public final void updateFingerprintSetting() {
        // The capability result is mapped onto the finger_enable preference: only 0, the library's
        // BIOMETRIC_SUCCESS, writes true, and each other code tested below writes false; a code
        // outside the tested set writes nothing and leaves the stored value as it was.
        // canAuthenticate is called afresh for every test in the chain. Example: a result of 11
        // fails the first two tests, matches the third and stores false; a result of 0 stores true
        // at once.
        try {
            BiometricManager biometricManager = BiometricManager.from(this);
            if (biometricManager.canAuthenticate() == 0) {
                this.prefs.putBoolean("finger_enable", true);
            } else if (biometricManager.canAuthenticate() == 12) {
                this.prefs.putBoolean("finger_enable", false);
            } else if (biometricManager.canAuthenticate() == 11) {
                this.prefs.putBoolean("finger_enable", false);
            } else if (biometricManager.canAuthenticate() == -2) {
                this.prefs.putBoolean("finger_enable", false);
            } else if (biometricManager.canAuthenticate() == 1) {
                this.prefs.putBoolean("finger_enable", false);
            } else if (biometricManager.canAuthenticate() == -1) {
                this.prefs.putBoolean("finger_enable", false);
            } else if (biometricManager.canAuthenticate() == 15) {
                this.prefs.putBoolean("finger_enable", false);
            }
        } catch (Throwable th) {
            // The exception is only printed; the caller, onCreate, goes on with whatever
            // finger_enable held before the failed call.
            th.printStackTrace();
        }
    }

    /**
     * Routes a click by the view's id. The outer switch handles two mode-switch views and two
     * biometric views; every other id falls through to the inner keypad switch, which handles ten
     * digit keys and delete. Since only views registered in onCreate call this method, an id that
     * matches no case in either switch returns without any effect.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        Executor mainExecutor;
        BiometricPrompt biometricPrompt;
        int i;
        switch (view.getId()) {
            case 2131362087:
                // Outside verification this view switches the screen to PIN entry: typed digits
                // and the PIN list are cleared and isFirstEntry is reset, so the next four digits
                // start a fresh entry with all dots empty. During verification the same view leads
                // to the security-question screen instead.
                if (!isVerifying) {
                    this.enteredDots.clear();
                    this.pinList.clear();
                    isFirstEntry = true;
                    // i only carries the hint string id from here to the showMessage call at the
                    // end of this branch.
                    i = 2131952244;
                    // The title depends on isDiaryLocked; the hint shown a few steps later is the
                    // same in both cases.
                    if (this.isDiaryLocked) {
                        MessageHelper.showMessage(this, 2131951846, binding.pinTitle);
                    } else {
                        MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                    }
                    binding.pinLayout.setVisibility(View.VISIBLE);
                    binding.patternLayout.setVisibility(View.GONE);
                    // All four dots go back to the empty color, which keeps them in line with
                    // enteredDots having just been cleared. It is the same color the delete key
                    // restores, while digit keys paint with the other color.
                    binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                    binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                    binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                    binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                    MessageHelper.showMessage(this, i, binding.firstEntryHint);
                    return;
                }
                // In verify mode both mode-switch views act alike: they set the shared
                // AppState.screenMode to forget and then start SecurityQuestionActivity. finish is
                // not called, so this activity stays beneath the new screen in the back stack.
                AppState.screenMode = "forget";
                startActivity(new Intent(this, SecurityQuestionActivity.class));
                return;
            case 2131362088:
                // Outside verification this view shows the pattern layout and resets isFirstEntry.
                // Unlike the PIN branch it clears neither enteredDots nor patternList; the digits
                // left in enteredDots are cleared the next time the PIN branch runs.
                if (!isVerifying) {
                    binding.pinLayout.setVisibility(View.GONE);
                    binding.patternLayout.setVisibility(View.VISIBLE);
                    i = 2131951834;
                    isFirstEntry = true;
                    MessageHelper.showMessage(this, i, binding.setupPrompt);
                    return;
                }
                AppState.screenMode = "forget";
                startActivity(new Intent(this, SecurityQuestionActivity.class));
                return;
            case 2131362280:
            case 2131362281:
                // Both ids open the same biometric prompt, with the same texts and callback type
                // as the automatic prompt in onCreate. The executor comes from
                // ColorCompat.getMainExecutor, so the callback runs on the main thread and may
                // touch views directly.
                mainExecutor = ColorCompat.getMainExecutor(this);
                // A recognised finger counts as the right lock, as for the automatic prompt.
                BiometricPrompt.AuthenticationCallback authCallback = new FingerprintAuthCallback(this);
                // A new prompt object is built with this activity as host on every tap; nothing
                // from an earlier tap is reused.
                biometricPrompt = new BiometricPrompt(this, mainExecutor, authCallback);
                BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
                promptInfo.setTitle(getResources().getString(2131951861));
                promptInfo.setSubtitle(getResources().getString(2131952230));
                // The negative button text is required: PromptInfo.Builder.build throws
                // IllegalArgumentException without one unless device-credential fallback is
                // allowed, and this builder does not allow it.
                promptInfo.setNegativeButtonText(getResources().getString(2131951784));
                biometricPrompt.authenticate(promptInfo.build());
                return;
            default:
                // Each key appends its digit and fills the next PIN dot; the fourth digit schedules the check
                switch (view.getId()) {
                    // Trace for the first key, whose digit is 0: with enteredDots empty the digit
                    // is added and dot one filled; at sizes 1, 2 and 3 it fills dots two, three
                    // and four. Typing 0, 7, 3, 9 leaves enteredDots as [0, 7, 3, 9]. The cases
                    // that follow store the digits 1 to 9 in the same order as their ids rise.
                    case 2131362759:
                        // Only the first digit changes the title: in verify mode it shows the
                        // verify title again; outside verify mode it shows a title only when
                        // isFirstEntry is false, chosen by isDiaryLocked.
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(0);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(0);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(0);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(0);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            // The fourth digit fills the last dot and posts a task 100 ms later.
                            // new Handler() binds to the looper of the calling thread, here the
                            // main thread running onClick, so the new dot color can be drawn
                            // before the task runs. The task is built from this activity and an
                            // int, and each digit key posts its own task type and int argument.
                            new Handler().postDelayed(new app.dispatch.TaskRunnable(this, 8), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362760:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(1);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(1);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(1);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(1);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            // The first key names app.dispatch.TaskRunnable in full, while this
                            // key uses the imported app.installation.TaskRunnable, a different
                            // class with the same simple name. Dropping the package prefix above,
                            // or changing the import, would silently swap which class one of the
                            // two keys posts.
                            new Handler().postDelayed(new TaskRunnable(this, 6), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362761:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(2);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(2);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(2);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(2);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            // Keys 2 and 6 post the same task type, with 1 and 0 respectively;
                            // keys 3 and 7, 4 and 8, and 5 and 9 pair up the same way, so within
                            // each pair only the int differs.
                            new Handler().postDelayed(new DrawPatternPinUpdater(this, 1), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362762:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(3);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(3);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(3);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(3);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            // The same four-step sequence as the first key; only the stored digit,
                            // 3, and the posted task differ.
                            new Handler().postDelayed(new PatternPinUiRunnable(this, 1), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362763:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(4);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(4);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(4);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(4);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            new Handler().postDelayed(new PatternPinStepRunnable(this, 1), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362764:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(5);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(5);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(5);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(5);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            // Digit 5 follows the same steps; its fourth-digit task is of the type
                            // digit 9 also posts, here with 1 instead of 0.
                            new Handler().postDelayed(new PatternPinCheckRunnable(this, 1), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362765:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(6);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(6);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(6);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(6);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            new Handler().postDelayed(new DrawPatternPinUpdater(this, 0), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362766:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(7);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(7);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(7);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(7);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            new Handler().postDelayed(new PatternPinUiRunnable(this, 0), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362767:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(8);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(8);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(8);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(8);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            new Handler().postDelayed(new PatternPinStepRunnable(this, 0), 100);
                            return;
                        } else {
                            return;
                        }
                    case 2131362768:
                        if (this.enteredDots.size() == 0) {
                            this.enteredDots.add(9);
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                }
                            }
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 1) {
                            this.enteredDots.add(9);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.add(9);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.add(9);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100673));
                            new Handler().postDelayed(new PatternPinCheckRunnable(this, 0), 100);
                            return;
                        } else {
                            return;
                        }
                    // Delete removes the last digit and resets its dot. The argument is an int, so
                    // List.remove(int index) runs rather than remove(Object), and remove(3) drops
                    // the element at position 3 whatever its value. Example: [5, 2, 8, 1] becomes
                    // [5, 2, 8], dot four goes back to the empty color, and four deletes empty the
                    // list.
                    case 2131362769:
                        if (this.enteredDots.size() == 1) {
                            this.enteredDots.remove(0);
                            binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                            return;
                        } else if (this.enteredDots.size() == 2) {
                            this.enteredDots.remove(1);
                            binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                            return;
                        } else if (this.enteredDots.size() == 3) {
                            this.enteredDots.remove(2);
                            binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                            return;
                        } else if (this.enteredDots.size() == 4) {
                            this.enteredDots.remove(3);
                            binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(this, 2131100674));
                            return;
                        } else if (this.enteredDots.size() == 0) {
                            if (isVerifying) {
                                MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                                return;
                            } else if (!isFirstEntry) {
                                if (this.isDiaryLocked) {
                                    MessageHelper.showMessage(this, 2131952152, binding.pinTitle);
                                    return;
                                } else {
                                    MessageHelper.showMessage(this, 2131952151, binding.pinTitle);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    // Ids that match no keypad case end here and do nothing; a registered view is
                    // ignored if its id matches no case in either switch.
                    default:
                        return;
                }
        }
    }

    /**
     * Builds the screen in a fixed order: theme, view lookups and binding, back handler,
     * preferences and fingerprint recheck, verify-mode setup, then click and pattern listeners and
     * the theme image. Each step relies on the ones before it: the listeners use binding, and the
     * verify setup uses prefs. If any required view is missing, the method throws before any of
     * the later steps run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and before inflation so the inflated views pick
        // it up. A themeKey other than 1 to 6 keeps the theme the manifest assigns.
        // AppState.themeKey must not be null, or equalsIgnoreCase is called on null and throws.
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
        // The layout is inflated without a parent, then each required child is looked up by id;
        // the nested tests stop at the first child that is missing.
        View inflate = getLayoutInflater().inflate(2131558436, null, false);

        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int i = 2131362009;
        PhShimmerBannerAdView phShimmerBannerAdView = ViewBindings.findChildViewById(inflate, 2131362009);
        if (phShimmerBannerAdView != null) {
            i = 2131362087;
            TextView textView = ViewBindings.findChildViewById(inflate, 2131362087);
            if (textView != null) {
                i = 2131362088;
                TextView textView2 = ViewBindings.findChildViewById(inflate, 2131362088);
                if (textView2 != null) {
                    i = 2131362121;
                    CardView cardView = ViewBindings.findChildViewById(inflate, 2131362121);
                    if (cardView != null) {
                        i = 2131362122;
                        CardView cardView2 = ViewBindings.findChildViewById(inflate, 2131362122);
                        if (cardView2 != null) {
                            i = 2131362123;
                            CardView cardView3 = ViewBindings.findChildViewById(inflate, 2131362123);
                            if (cardView3 != null) {
                                i = 2131362124;
                                CardView cardView4 = ViewBindings.findChildViewById(inflate, 2131362124);
                                if (cardView4 != null) {
                                    i = 2131362125;
                                    CardView cardView5 = ViewBindings.findChildViewById(inflate, 2131362125);
                                    if (cardView5 != null) {
                                        i = 2131362126;
                                        CardView cardView6 = ViewBindings.findChildViewById(inflate, 2131362126);
                                        if (cardView6 != null) {
                                            i = 2131362127;
                                            CardView cardView7 = ViewBindings.findChildViewById(inflate, 2131362127);
                                            if (cardView7 != null) {
                                                i = 2131362128;
                                                CardView cardView8 = ViewBindings.findChildViewById(inflate, 2131362128);
                                                if (cardView8 != null) {
                                                    i = 2131362129;
                                                    CardView cardView9 = ViewBindings.findChildViewById(inflate, 2131362129);
                                                    if (cardView9 != null) {
                                                        i = 2131362280;
                                                        ImageView imageView = ViewBindings.findChildViewById(inflate, 2131362280);
                                                        if (imageView != null) {
                                                            i = 2131362281;
                                                            ImageView imageView2 = ViewBindings.findChildViewById(inflate, 2131362281);
                                                            if (imageView2 != null) {
                                                                i = 2131362414;
                                                                ImageView imageView3 = ViewBindings.findChildViewById(inflate, 2131362414);
                                                                if (imageView3 != null) {
                                                                    i = 2131362699;
                                                                    // This view, and two others checked further down,
                                                                    // must be present but are not kept: the lookup
                                                                    // result is tested for null and then dropped, so the
                                                                    // binding has no field for them.
                                                                    if (ViewBindings.findChildViewById(inflate, 2131362699) != null) {
                                                                        i = 2131362726;
                                                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, 2131362726);
                                                                        if (relativeLayout != null) {
                                                                            i = 2131362737;
                                                                            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(inflate, 2131362737);
                                                                            if (relativeLayout2 != null) {
                                                                                i = 2131362734;
                                                                                PatternLockView patternLockView = ViewBindings.findChildViewById(inflate, 2131362734);
                                                                                if (patternLockView != null) {
                                                                                    i = 2131362759;
                                                                                    LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, 2131362759);
                                                                                    if (linearLayout != null) {
                                                                                        i = 2131362760;
                                                                                        LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, 2131362760);
                                                                                        if (linearLayout2 != null) {
                                                                                            i = 2131362761;
                                                                                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, 2131362761);
                                                                                            if (linearLayout3 != null) {
                                                                                                i = 2131362762;
                                                                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(inflate, 2131362762);
                                                                                                if (linearLayout4 != null) {
                                                                                                    i = 2131362763;
                                                                                                    LinearLayout linearLayout5 = ViewBindings.findChildViewById(inflate, 2131362763);
                                                                                                    if (linearLayout5 != null) {
                                                                                                        i = 2131362764;
                                                                                                        LinearLayout linearLayout6 = ViewBindings.findChildViewById(inflate, 2131362764);
                                                                                                        if (linearLayout6 != null) {
                                                                                                            i = 2131362765;
                                                                                                            LinearLayout linearLayout7 = ViewBindings.findChildViewById(inflate, 2131362765);
                                                                                                            if (linearLayout7 != null) {
                                                                                                                i = 2131362766;
                                                                                                                LinearLayout linearLayout8 = ViewBindings.findChildViewById(inflate, 2131362766);
                                                                                                                if (linearLayout8 != null) {
                                                                                                                    i = 2131362767;
                                                                                                                    LinearLayout linearLayout9 = ViewBindings.findChildViewById(inflate, 2131362767);
                                                                                                                    if (linearLayout9 != null) {
                                                                                                                        i = 2131362768;
                                                                                                                        LinearLayout linearLayout10 = ViewBindings.findChildViewById(inflate, 2131362768);
                                                                                                                        if (linearLayout10 != null) {
                                                                                                                            i = 2131362769;
                                                                                                                            LinearLayout linearLayout11 = ViewBindings.findChildViewById(inflate, 2131362769);
                                                                                                                            if (linearLayout11 != null) {
                                                                                                                                i = 2131362770;
                                                                                                                                CardView cardView10 = ViewBindings.findChildViewById(inflate, 2131362770);
                                                                                                                                if (cardView10 != null) {
                                                                                                                                    i = 2131362771;
                                                                                                                                    CardView cardView11 = ViewBindings.findChildViewById(inflate, 2131362771);
                                                                                                                                    if (cardView11 != null) {
                                                                                                                                        i = 2131362772;
                                                                                                                                        CardView cardView12 = ViewBindings.findChildViewById(inflate, 2131362772);
                                                                                                                                        if (cardView12 != null) {
                                                                                                                                            i = 2131362773;
                                                                                                                                            CardView cardView13 = ViewBindings.findChildViewById(inflate, 2131362773);
                                                                                                                                            if (cardView13 != null) {
                                                                                                                                                i = 2131362775;
                                                                                                                                                if (ViewBindings.findChildViewById(inflate, 2131362775) != null) {
                                                                                                                                                    i = 2131362931;
                                                                                                                                                    if (ViewBindings.findChildViewById(inflate, 2131362931) != null) {
                                                                                                                                                        i = 2131363111;
                                                                                                                                                        TextView textView3 = ViewBindings.findChildViewById(inflate, 2131363111);
                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                            i = 2131363116;
                                                                                                                                                            TextView textView4 = ViewBindings.findChildViewById(inflate, 2131363116);
                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) inflate;
                                                                                                                                                                // The binding is built from the found views in
                                                                                                                                                                // constructor order and stored in the static field,
                                                                                                                                                                // replacing any earlier instance's binding. The root
                                                                                                                                                                // must be a RelativeLayout, or the cast throws
                                                                                                                                                                // ClassCastException.
                                                                                                                                                                binding = new ActivityDrawPatternPinBinding(relativeLayout3, textView, textView2, cardView, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, imageView, imageView2, imageView3, relativeLayout, relativeLayout2, patternLockView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, cardView10, cardView11, cardView12, cardView13, textView3, textView4);
                                                                                                                                                                // The binding's root becomes the content view, so
                                                                                                                                                                // every view used from here on is one just checked
                                                                                                                                                                // to exist.
                                                                                                                                                                setContentView(relativeLayout3);

                                                                                                                                                                // Registered with this activity as lifecycle owner,
                                                                                                                                                                // so it acts only while the activity is at least
                                                                                                                                                                // started and is removed when it is destroyed. It is
                                                                                                                                                                // enabled from the start, so it replaces the default
                                                                                                                                                                // back handling.
                                                                                                                                                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

                                                                                                                                                                    @Override
                                                                                                                                                                    public final void handleOnBackPressed() {

                                                                                                                                                                        // When AppState.backToDiaryLock is 1, back returns
                                                                                                                                                                        // to DiaryLockActivity; that flag and
                                                                                                                                                                        // AppState.isChangingPin are cleared first, so the
                                                                                                                                                                        // next screen starts with both reset, and this
                                                                                                                                                                        // activity then finishes.
                                                                                                                                                                        if (AppState.backToDiaryLock.equalsIgnoreCase("1")) {
                                                                                                                                                                            AppState.backToDiaryLock = "";
                                                                                                                                                                            AppState.isChangingPin = false;
                                                                                                                                                                            startActivity(new Intent(DrawPatternPinActivity.this, DiaryLockActivity.class));
                                                                                                                                                                            finish();
                                                                                                                                                                        } else {
                                                                                                                                                                            // Otherwise back calls finishAffinity, which
                                                                                                                                                                            // finishes this activity and every activity below it
                                                                                                                                                                            // in the task with the same affinity, so back does
                                                                                                                                                                            // not reveal the screens beneath this one.
                                                                                                                                                                            DrawPatternPinActivity.this.finishAffinity();
                                                                                                                                                                        }

                                                                                                                                                                    }
                                                                                                                                                                });
                                                                                                                                                                // isFirstEntry is static, so it is reset here in
                                                                                                                                                                // case an earlier instance or a posted task left it
                                                                                                                                                                // false.
                                                                                                                                                                isFirstEntry = true;
                                                                                                                                                                // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so both
                                                                                                                                                                // input layouts are drawn with software rendering.
                                                                                                                                                                binding.patternLayout.setLayerType(1, null);
                                                                                                                                                                binding.pinLayout.setLayerType(1, null);

                                                                                                                                                                // prefs has to exist before updateFingerprintSetting
                                                                                                                                                                // and before every preference read below.
                                                                                                                                                                prefs = new AppPreferences(this);
                                                                                                                                                                // Capability is checked again only when
                                                                                                                                                                // finger_enable is already true; if the check now
                                                                                                                                                                // returns a tested non-zero code, false is stored
                                                                                                                                                                // and the verify branch below will not show the
                                                                                                                                                                // biometric views. When the preference is false,
                                                                                                                                                                // nothing in onCreate turns it on.
                                                                                                                                                                if (this.prefs.sharedPreferences.getBoolean("finger_enable", false)) {
                                                                                                                                                                    updateFingerprintSetting();
                                                                                                                                                                }

                                                                                                                                                                // All three lists start empty; only the verify
                                                                                                                                                                // branch below loads a stored list, so outside
                                                                                                                                                                // verification both pinList and patternList stay
                                                                                                                                                                // empty.
                                                                                                                                                                this.patternList.clear();
                                                                                                                                                                this.enteredDots.clear();
                                                                                                                                                                this.pinList.clear();
                                                                                                                                                                // Verify mode comes only from AppState.isLockScreenActive.
                                                                                                                                                                // When it is false, nothing here touches
                                                                                                                                                                // isVerifying.
                                                                                                                                                                if (AppState.isLockScreenActive) {
                                                                                                                                                                    isVerifying = true;
                                                                                                                                                                    // The isVerifying test is always true here because
                                                                                                                                                                    // it was just set; what decides is finger_enable as
                                                                                                                                                                    // left by the recheck above.
                                                                                                                                                                    if (this.prefs.sharedPreferences.getBoolean("finger_enable", false) && isVerifying) {
                                                                                                                                                                        binding.verifyHeader.setVisibility(View.VISIBLE);
                                                                                                                                                                        binding.verifyPrompt.setVisibility(View.VISIBLE);
                                                                                                                                                                        try {
                                                                                                                                                                            // Capability is checked a third time; on 0 the
                                                                                                                                                                            // biometric prompt opens right away, with no tap,
                                                                                                                                                                            // using the same callback type and texts as the tap
                                                                                                                                                                            // path in onClick. Any other tested code stores
                                                                                                                                                                            // false, but the header and prompt views made
                                                                                                                                                                            // visible just above stay visible.
                                                                                                                                                                            BiometricManager biometricManager = BiometricManager.from(this);
                                                                                                                                                                            if (biometricManager.canAuthenticate() == 0) {
                                                                                                                                                                                this.prefs.putBoolean("finger_enable", true);
                                                                                                                                                                                Executor mainExecutor = ColorCompat.getMainExecutor(this);
                                                                                                                                                                                FingerprintAuthCallback callback = new FingerprintAuthCallback(this);
                                                                                                                                                                                BiometricPrompt biometricPrompt = new BiometricPrompt(this, mainExecutor, callback);

                                                                                                                                                                                BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
                                                                                                                                                                                promptInfo.setTitle(getResources().getString(2131951861));
                                                                                                                                                                                promptInfo.setSubtitle(getResources().getString(2131952230));
                                                                                                                                                                                promptInfo.setNegativeButtonText(getResources().getString(2131951784));
                                                                                                                                                                                biometricPrompt.authenticate(promptInfo.build());
                                                                                                                                                                            } else if (biometricManager.canAuthenticate() == 12) {
                                                                                                                                                                                this.prefs.putBoolean("finger_enable", false);
                                                                                                                                                                            } else if (biometricManager.canAuthenticate() == 11) {
                                                                                                                                                                                this.prefs.putBoolean("finger_enable", false);
                                                                                                                                                                            } else if (biometricManager.canAuthenticate() == -2) {
                                                                                                                                                                                this.prefs.putBoolean("finger_enable", false);
                                                                                                                                                                            } else if (biometricManager.canAuthenticate() == 1) {
                                                                                                                                                                                this.prefs.putBoolean("finger_enable", false);
                                                                                                                                                                            } else if (biometricManager.canAuthenticate() == -1) {
                                                                                                                                                                                this.prefs.putBoolean("finger_enable", false);
                                                                                                                                                                            } else if (biometricManager.canAuthenticate() == 15) {
                                                                                                                                                                                this.prefs.putBoolean("finger_enable", false);
                                                                                                                                                                            }

                                                                                                                                                                        } catch (Throwable th) {
                                                                                                                                                                            // Exceptions from the biometric calls are printed
                                                                                                                                                                            // and ignored; the rest of onCreate, including
                                                                                                                                                                            // loading the stored lock, still runs.
                                                                                                                                                                            th.printStackTrace();
                                                                                                                                                                        }
                                                                                                                                                                    }

                                                                                                                                                                    // Both reads fall back to defaults when their key is
                                                                                                                                                                    // absent. A lock type that matches neither pin nor
                                                                                                                                                                    // pattern, compared ignoring case, selects no branch
                                                                                                                                                                    // below.
                                                                                                                                                                    boolean diaryLock = this.prefs.sharedPreferences.getBoolean("diary_lock", false);
                                                                                                                                                                    String lockType = this.prefs.sharedPreferences.getString("lock_type", "");

                                                                                                                                                                    // When diary_lock is false nothing below runs:
                                                                                                                                                                    // isDiaryLocked stays false, no stored list is
                                                                                                                                                                    // loaded and both layouts keep the visibility the
                                                                                                                                                                    // layout file gives them.
                                                                                                                                                                    if (diaryLock) {
                                                                                                                                                                        this.isDiaryLocked = true;
                                                                                                                                                                        // The pin branch shows the PIN layout and replaces
                                                                                                                                                                        // pinList with a new list parsed by Gson from the
                                                                                                                                                                        // stored JSON. The TypeToken keeps each element an
                                                                                                                                                                        // Integer rather than the Double an untyped parse
                                                                                                                                                                        // would give, which matters because listsEqual
                                                                                                                                                                        // compares with Integer.equals. The earlier empty
                                                                                                                                                                        // list is discarded, not filled.
                                                                                                                                                                        if (lockType.equalsIgnoreCase("pin")) {
                                                                                                                                                                            binding.pinLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                            binding.patternLayout.setVisibility(View.GONE);
                                                                                                                                                                            MessageHelper.showMessage(this, 2131951845, binding.pinTitle);
                                                                                                                                                                            MessageHelper.showMessage(this, 2131951870, binding.firstEntryHint);
                                                                                                                                                                            String string2 = this.prefs.sharedPreferences.getString("pin_lock_arrayy_list", "");
                                                                                                                                                                            this.pinList = new Gson().fromJson(string2, new TypeToken<ArrayList<Integer>>() { }.getType());
                                                                                                                                                                        } else if (lockType.equalsIgnoreCase("pattern")) {
                                                                                                                                                                            binding.pinLayout.setVisibility(View.GONE);
                                                                                                                                                                            binding.patternLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                            MessageHelper.showMessage(this, 2131951870, binding.selectionTitle);
                                                                                                                                                                            MessageHelper.showMessage(this, 2131951834, binding.setupPrompt);
                                                                                                                                                                            String string3 = this.prefs.sharedPreferences.getString("pattern_lock_arrayy_list", "");
                                                                                                                                                                            this.patternList = new Gson().fromJson(string3, new TypeToken<ArrayList<Integer>>() { }.getType());
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }

                                                                                                                                                                // Each view below routes its clicks to onClick,
                                                                                                                                                                // which tells them apart only by id, so a view added
                                                                                                                                                                // here needs a matching case there to have any
                                                                                                                                                                // effect.
                                                                                                                                                                binding.verifyHeader.setOnClickListener(this);
                                                                                                                                                                binding.verifyPrompt.setOnClickListener(this);
                                                                                                                                                                binding.key0.setOnClickListener(this);
                                                                                                                                                                binding.key1.setOnClickListener(this);
                                                                                                                                                                binding.key2.setOnClickListener(this);
                                                                                                                                                                binding.key3.setOnClickListener(this);
                                                                                                                                                                binding.key4.setOnClickListener(this);
                                                                                                                                                                binding.key5.setOnClickListener(this);
                                                                                                                                                                binding.key6.setOnClickListener(this);
                                                                                                                                                                binding.key7.setOnClickListener(this);
                                                                                                                                                                binding.key8.setOnClickListener(this);
                                                                                                                                                                binding.key9.setOnClickListener(this);
                                                                                                                                                                binding.keyDelete.setOnClickListener(this);


                                                                                                                                                                // These two also go through onClick; a click on
                                                                                                                                                                // either lands in one of its cases only if its id
                                                                                                                                                                // matches a case there.
                                                                                                                                                                binding.firstEntryHint.setOnClickListener(this);
                                                                                                                                                                binding.selectionTitle.setOnClickListener(this);

                                                                                                                                                                // The array is filled before the pattern listeners
                                                                                                                                                                // are attached, so it is in place before any touch
                                                                                                                                                                // can reach them.
                                                                                                                                                                this.nodeCards = new CardView[]{binding.nodeCard1, binding.nodeCard2, binding.nodeCard3, binding.nodeCard4, binding.nodeCard5, binding.nodeCard6, binding.nodeCard7, binding.nodeCard8, binding.nodeCard9};

                                                                                                                                                                // The node-touch listener and the finish callback
                                                                                                                                                                // are each built with this activity and an int of
                                                                                                                                                                // their own; setFinishTimeout is given 10 before the
                                                                                                                                                                // callback is set.
                                                                                                                                                                NodeTouchCallback nodeTouchListener = new NodeTouchCallback(this, 3);
                                                                                                                                                                binding.patternLockView.setOnNodeTouchListener(nodeTouchListener);
                                                                                                                                                                binding.patternLockView.setFinishTimeout(10);
                                                                                                                                                                binding.patternLockView.setCallBack(new PatternLockCallback(this, 4));
                                                                                                                                                                // The header image follows the same theme key as
                                                                                                                                                                // setTheme above. An unknown key falls back to the
                                                                                                                                                                // image used for key 1, whereas setTheme leaves the
                                                                                                                                                                // manifest theme for an unknown key.
                                                                                                                                                                if (AppState.themeKey.equalsIgnoreCase("1")) {
                                                                                                                                                                    binding.themeImage.setImageResource(2131231503);
                                                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                                                                                                                                                                    binding.themeImage.setImageResource(2131231150);
                                                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                                                                                                                                                                    binding.themeImage.setImageResource(2131231147);
                                                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                                                                                                                                                                    binding.themeImage.setImageResource(2131231149);
                                                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                                                                                                                                                                    binding.themeImage.setImageResource(2131231002);
                                                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                                                                                                                                                                    binding.themeImage.setImageResource(2131231008);
                                                                                                                                                                } else {
                                                                                                                                                                    binding.themeImage.setImageResource(2131231503);
                                                                                                                                                                }


                                                                                                                                                                // A successful setup returns here; reaching the
                                                                                                                                                                // throw below means some required view was not
                                                                                                                                                                // found.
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
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required child is missing; getResourceName turns the id held in i into
        // its resource name for the message. In that case nothing after the lookups has run, so
        // binding still holds an earlier instance's views if there was one, and no listener or
        // back handler is installed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
