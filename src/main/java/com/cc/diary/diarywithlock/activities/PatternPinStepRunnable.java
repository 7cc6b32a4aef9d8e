/*
 * Processes a finished PIN entry for DrawPatternPinActivity, with the flow driven by the static
 * flags isVerifying and isFirstEntry plus AppState.isChangingPin, not by the mode field. When
 * verifying, a match either finishes with RESULT_OK or, during a PIN change, resets the flags and
 * switches the screen back to the pattern layout. Outside verification, the first entry is copied
 * into pinList, and the following entry must match it before the PIN is written to prefs as JSON
 * and SecurityQuestionActivity is opened. A mismatch in either comparison leaves pinList
 * unchanged, so the user retries against the same stored digits.
 */
package com.cc.diary.diarywithlock.activities;

import helpers.MessageHelper;
import util.StringPadding;
import compat.ColorCompat;
import common.AppState;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

/**
 * Each instance holds an activity and a mode so that run can act on them later; it reads the
 * activity's lists at run time and changes views, so it belongs on the main thread.
 */
public final class PatternPinStepRunnable implements Runnable {

    public final int mode;
    public final DrawPatternPinActivity activity;

    /**
     * Stores both arguments without checks. Every path through run reads a field of activity, so a
     * null activity fails when run starts, not here.
     */
    public PatternPinStepRunnable(DrawPatternPinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Evaluates the completed PIN entry: verify, store the first entry, or confirm and save.
        switch (mode) {
            // mode only chooses between this case (value 0) and default, and the two run identical
            // steps.
            case 0:
            {
                // Verification stage: pinList already holds the PIN to match, and only the
                // comparison result and AppState.isChangingPin decide what follows.
                if (DrawPatternPinActivity.isVerifying) {
                    if (DrawPatternPinActivity.listsEqual(activity.enteredDots, activity.pinList)) {
                        if (AppState.isChangingPin) {
                            // Current PIN confirmed while changing it: switch to entering a new one.
                            DrawPatternPinActivity.isVerifying = false;
                            AppState.isLockScreenActive = false;
                            AppState.isChangingPin = false;
                            DrawPatternPinActivity.isFirstEntry = true;
                            // Emptying pinList here matters because the next first entry is added
                            // with addAll; leftover digits would stay in front of the new PIN.
                            activity.enteredDots.clear();
                            activity.pinList.clear();
                            DrawPatternPinActivity.binding.verifyHeader.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyPrompt.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.pinLayout.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.patternLayout.setVisibility(View.VISIBLE);
                            MessageHelper.setText(activity, 2131951785, DrawPatternPinActivity.binding.selectionTitle);
                            // isDiaryLocked only selects which of two texts goes into setupPrompt;
                            // the layout changes above are the same either way.
                            if (activity.isDiaryLocked) {
                                MessageHelper.setText(activity, 2131951833, DrawPatternPinActivity.binding.setupPrompt);
                            } else {
                                MessageHelper.setText(activity, 2131951834, DrawPatternPinActivity.binding.setupPrompt);
                            }
                        } else {
                            // Normal unlock: the lock-screen flag is cleared before the activity
                            // finishes, so AppState no longer marks the lock screen as active.
                            AppState.isLockScreenActive = false;
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    } else {
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                        StringPadding.applyCardColor(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, activity.enteredDots);
                        // pinTitle is given the mismatch text; isVerifying is left true, so the
                        // next completed entry is compared again.
                        MessageHelper.setText(activity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                    }
                } else if (DrawPatternPinActivity.isFirstEntry) {
                    // Order matters: copying before clearing lets pinList keep the first entry
                    // while enteredDots starts empty for the confirmation. Example: entry 5-5-1-2
                    // ends as pinList 5-5-1-2 and enteredDots empty.
                    activity.pinList.addAll(activity.enteredDots);
                    activity.enteredDots.clear();
                    DrawPatternPinActivity.isFirstEntry = false;
                    DrawPatternPinActivity.binding.firstEntryHint.setVisibility(View.INVISIBLE);
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    // Only the confirmation prompt text depends on isDiaryLocked; the stage change
                    // above happens either way.
                    if (activity.isDiaryLocked) {
                        MessageHelper.setText(activity, 2131952152, DrawPatternPinActivity.binding.pinTitle);
                    } else {
                        MessageHelper.setText(activity, 2131952151, DrawPatternPinActivity.binding.pinTitle);
                    }
                } else if (DrawPatternPinActivity.listsEqual(activity.enteredDots, activity.pinList)) {
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));

                    Gson gson = new Gson();
                    // The JSON string is produced while enteredDots still holds the confirmed
                    // digits, because both lists are cleared a few lines below.
                    final String json = gson.toJson(activity.enteredDots);

                    // These four keys (diary_lock, pin_lock_arrayy_list, lock_type set to pin, and
                    // user_enable) are how the saved lock is found later, and they must be matched
                    // exactly.
                    activity.prefs.putBoolean("diary_lock", true);
                    activity.prefs.putString("pin_lock_arrayy_list", json);
                    activity.prefs.putString("lock_type", "pin");
                    activity.prefs.putBoolean("user_enable", true);

                    AppState.screenMode = "set_security_question";
                    activity.updateFingerprintSetting();
                    // Lists are cleared only after the JSON exists and the preferences are
                    // written, so the saved value is not affected.
                    activity.enteredDots.clear();
                    activity.pinList.clear();

                    activity.startActivity(new Intent(activity, SecurityQuestionActivity.class));
                    activity.finish();
                } else {
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    StringPadding.applyCardColor(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, activity.enteredDots);
                    MessageHelper.setText(activity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                }
            } break;
            // Handles every mode other than 0 with the same steps as case 0.
            default:
            {
                if (DrawPatternPinActivity.isVerifying) {
                    if (DrawPatternPinActivity.listsEqual(activity.enteredDots, activity.pinList)) {
                        if (AppState.isChangingPin) {
                            // Current PIN confirmed while changing it: switch to entering a new one.
                            DrawPatternPinActivity.isVerifying = false;
                            AppState.isLockScreenActive = false;
                            AppState.isChangingPin = false;
                            DrawPatternPinActivity.isFirstEntry = true;
                            activity.enteredDots.clear();
                            activity.pinList.clear();
                            DrawPatternPinActivity.binding.verifyHeader.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyPrompt.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.pinLayout.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.patternLayout.setVisibility(View.VISIBLE);
                            MessageHelper.setText(activity, 2131951785, DrawPatternPinActivity.binding.selectionTitle);
                            if (activity.isDiaryLocked) {
                                MessageHelper.setText(activity, 2131951833, DrawPatternPinActivity.binding.setupPrompt);
                            } else {
                                MessageHelper.setText(activity, 2131951834, DrawPatternPinActivity.binding.setupPrompt);
                            }
                        } else {

                            AppState.isLockScreenActive = false;
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    } else {
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                        StringPadding.applyCardColor(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, activity.enteredDots);
                        MessageHelper.setText(activity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                    }
                } else if (DrawPatternPinActivity.isFirstEntry) {
                    // pinList receives the first entry before enteredDots is emptied for the
                    // confirmation.
                    activity.pinList.addAll(activity.enteredDots);
                    activity.enteredDots.clear();
                    DrawPatternPinActivity.isFirstEntry = false;
                    DrawPatternPinActivity.binding.firstEntryHint.setVisibility(View.INVISIBLE);
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    if (activity.isDiaryLocked) {
                        MessageHelper.setText(activity, 2131952152, DrawPatternPinActivity.binding.pinTitle);
                    } else {
                        MessageHelper.setText(activity, 2131952151, DrawPatternPinActivity.binding.pinTitle);
                    }
                } else if (DrawPatternPinActivity.listsEqual(activity.enteredDots, activity.pinList)) {
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));

                    Gson gson = new Gson();
                    // Serialization must precede the clearing below, or the stored PIN would be an
                    // empty array.
                    final String json = gson.toJson(activity.enteredDots);

                    activity.prefs.putBoolean("diary_lock", true);
                    activity.prefs.putString("pin_lock_arrayy_list", json);
                    activity.prefs.putString("lock_type", "pin");
                    activity.prefs.putBoolean("user_enable", true);

                    AppState.screenMode = "set_security_question";
                    activity.updateFingerprintSetting();
                    activity.enteredDots.clear();
                    activity.pinList.clear();

                    activity.startActivity(new Intent(activity, SecurityQuestionActivity.class));
                    activity.finish();
                } else {
                    // Failed confirmation: the first entry stays in pinList and isFirstEntry stays
                    // false, so the user only re-enters the confirmation.
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(activity, 2131100674));
                    StringPadding.applyCardColor(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, activity.enteredDots);
                    MessageHelper.setText(activity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                }
            } break;
        }
    }
}
