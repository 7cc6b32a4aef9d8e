/*
 * Handles one completed dot entry for DrawPatternPinActivity. In verify mode it compares the
 * entered list with the activity's stored pinList. A match either finishes with RESULT_OK or, when
 * AppState.isChangingPin is set, switches the screen back into setup. In setup mode the first
 * entry is copied into pinList, and the second must equal it before the lock is saved to
 * preferences and SecurityQuestionActivity is started. State is shared through static fields on
 * DrawPatternPinActivity (isVerifying, isFirstEntry, binding) and flags on AppState, and the view
 * updates require it to run on the UI thread.
 */
package com.cc.diary.diarywithlock.activities;

import helpers.MessageHelper;
import util.StringPadding;
import common.AppState;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class DrawPatternPinUpdater implements Runnable {
    /**
     * Selects the switch branch in run; case 0 and the default branch contain the same steps, so
     * the value does not change the outcome.
     */
    public final int mode;
    /**
     * The activity whose entered and stored dot lists, preferences wrapper and isDiaryLocked flag
     * run reads and changes.
     */
    public final DrawPatternPinActivity activity;

    public DrawPatternPinUpdater(DrawPatternPinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Each entry ends in one of three outcomes: a match handled by the verify or setup branch, a
     * first setup entry stored as the reference, or the shared failure handling at the end of the
     * case.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                boolean isVerifying = DrawPatternPinActivity.isVerifying;
                // This is the activity's own list, not a copy, so every clear below empties the
                // list the activity keeps filling.
                ArrayList enteredDots = activity.enteredDots;

                if (isVerifying) {
                    // Verify path; a mismatch skips both inner branches and falls through to the
                    // failure handling at the end of the case, leaving pinList intact so the user
                    // can retry.
                    if (DrawPatternPinActivity.listsEqual(enteredDots, activity.pinList)) {
                        // Changing the lock: the old entry has been confirmed, so instead of
                        // closing, the screen switches back to first-entry setup.
                        if (AppState.isChangingPin) {
                            DrawPatternPinActivity.isVerifying = false;
                            AppState.isLockScreenActive = false;
                            AppState.isChangingPin = false;

                            // isFirstEntry must be true so the next completed entry is copied into
                            // pinList rather than compared against it.
                            DrawPatternPinActivity.isFirstEntry = true;
                            DrawPatternPinActivity.binding.verifyHeader.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyPrompt.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.pinLayout.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.patternLayout.setVisibility(View.VISIBLE);

                            // Both lists are emptied because the first-entry step uses addAll; a
                            // leftover pinList [1,2,3,4] plus a new entry [5,6,7,8] would
                            // otherwise become an eight-item list that a repeat of the new entry
                            // could not match.
                            enteredDots.clear();
                            activity.pinList.clear();

                            MessageHelper.showMessage(activity, 2131951785, DrawPatternPinActivity.binding.selectionTitle);
                            // The selection title is always set, while the setup prompt text
                            // depends on isDiaryLocked.
                            if (activity.isDiaryLocked) {
                                MessageHelper.showMessage(activity, 2131951833, DrawPatternPinActivity.binding.setupPrompt);
                            } else {
                                MessageHelper.showMessage(activity, 2131951834, DrawPatternPinActivity.binding.setupPrompt);
                            }
                            return;
                        }
                        // Plain unlock: isLockScreenActive is lowered before the result is set and
                        // the activity finishes.
                        AppState.isLockScreenActive = false;
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        return;
                    }
                } else {
                    // Setup path, first of two entries: the entry becomes the reference in
                    // pinList, and the four dot views are reset to one color for the confirmation
                    // entry.
                    if (DrawPatternPinActivity.isFirstEntry) {
                        // For an entry [1,2,3,4], pinList becomes [1,2,3,4] and enteredDots
                        // becomes empty; addAll copies the elements across, so clearing
                        // enteredDots afterwards leaves pinList unchanged.
                        activity.pinList.addAll(enteredDots);
                        enteredDots.clear();
                        DrawPatternPinActivity.isFirstEntry = false;
                        DrawPatternPinActivity.binding.firstEntryHint.setVisibility(View.INVISIBLE);
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));

                        // The title text shown for the confirmation entry depends on
                        // isDiaryLocked.
                        if (activity.isDiaryLocked) {
                            MessageHelper.showMessage(activity, 2131952152, DrawPatternPinActivity.binding.pinTitle);
                        } else {
                            MessageHelper.showMessage(activity, 2131952151, DrawPatternPinActivity.binding.pinTitle);
                        }
                        return;
                    }
                    // Second entry: only an exact repeat of pinList is saved; a mismatch falls
                    // through to the failure handling below, and pinList keeps the first entry so
                    // the confirmation can be tried again.
                    if (DrawPatternPinActivity.listsEqual(enteredDots, activity.pinList)) {
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));

                        // Serialized before the lists are cleared, otherwise an empty array would
                        // be stored; a list holding the integers 1, 2, 3 and 4 becomes the JSON
                        // text [1,2,3,4].
                        String json = new Gson().toJson(enteredDots);
                        activity.prefs.putBoolean("diary_lock", true);

                        activity.prefs.putString("pin_lock_arrayy_list", json);
                        activity.prefs.putString("lock_type", "pin");
                        activity.prefs.putBoolean("user_enable", true);
                        // Written to the shared AppState before startActivity, so the value is
                        // already in place when the next activity is created.
                        AppState.screenMode = "set_security_question";
                        activity.updateFingerprintSetting();
                        enteredDots.clear();
                        activity.pinList.clear();
                        // Calling finish after startActivity removes this screen from the back
                        // stack, so Back from the started screen does not return here.
                        activity.startActivity(new Intent(activity, SecurityQuestionActivity.class));
                        activity.finish();
                        return;
                    }
                }
                // Shared failure handling for a verify mismatch or a non-matching confirmation:
                // the first three dots are reset here, the fourth goes through
                // StringPadding.applyCardColor together with enteredDots, and a message is then
                // shown in pinTitle.
                DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                StringPadding.applyCardColor(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, enteredDots);
                MessageHelper.showMessage(activity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                return;
            }

            // Same steps as case 0, in the same order, including the fall-through to the failure
            // handling at its end.
            default: {
                boolean isVerifying = DrawPatternPinActivity.isVerifying;
                ArrayList enteredDots = activity.enteredDots;

                if (isVerifying) {
                    if (DrawPatternPinActivity.listsEqual(enteredDots, activity.pinList)) {
                        if (AppState.isChangingPin) {
                            DrawPatternPinActivity.isVerifying = false;
                            AppState.isLockScreenActive = false;
                            AppState.isChangingPin = false;

                            DrawPatternPinActivity.isFirstEntry = true;
                            DrawPatternPinActivity.binding.verifyHeader.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyPrompt.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.pinLayout.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.patternLayout.setVisibility(View.VISIBLE);

                            enteredDots.clear();
                            activity.pinList.clear();

                            MessageHelper.showMessage(activity, 2131951785, DrawPatternPinActivity.binding.selectionTitle);
                            if (activity.isDiaryLocked) {
                                MessageHelper.showMessage(activity, 2131951833, DrawPatternPinActivity.binding.setupPrompt);
                            } else {
                                MessageHelper.showMessage(activity, 2131951834, DrawPatternPinActivity.binding.setupPrompt);
                            }
                            return;
                        }
                        AppState.isLockScreenActive = false;
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        return;
                    }
                } else {
                    if (DrawPatternPinActivity.isFirstEntry) {
                        activity.pinList.addAll(enteredDots);
                        enteredDots.clear();
                        DrawPatternPinActivity.isFirstEntry = false;
                        DrawPatternPinActivity.binding.firstEntryHint.setVisibility(View.INVISIBLE);
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));

                        if (activity.isDiaryLocked) {
                            MessageHelper.showMessage(activity, 2131952152, DrawPatternPinActivity.binding.pinTitle);
                        } else {
                            MessageHelper.showMessage(activity, 2131952151, DrawPatternPinActivity.binding.pinTitle);
                        }
                        return;
                    }
                    if (DrawPatternPinActivity.listsEqual(enteredDots, activity.pinList)) {
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));

                        String json = new Gson().toJson(enteredDots);
                        activity.prefs.putBoolean("diary_lock", true);

                        activity.prefs.putString("pin_lock_arrayy_list", json);
                        activity.prefs.putString("lock_type", "pin");
                        activity.prefs.putBoolean("user_enable", true);
                        AppState.screenMode = "set_security_question";
                        activity.updateFingerprintSetting();
                        enteredDots.clear();
                        activity.pinList.clear();
                        activity.startActivity(new Intent(activity, SecurityQuestionActivity.class));
                        activity.finish();
                        return;
                    }
                }
                DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                StringPadding.applyCardColor(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, enteredDots);
                MessageHelper.showMessage(activity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                return;
            }
        }
    }
}
