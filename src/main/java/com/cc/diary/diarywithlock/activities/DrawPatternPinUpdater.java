package com.cc.diary.diarywithlock.activities;

import helpers.MessageHelper;
import helpers.StringPadding;
import state.AppState;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class DrawPatternPinUpdater implements Runnable {
    public final int mode;
    public final DrawPatternPinActivity activity;

    public DrawPatternPinUpdater(DrawPatternPinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DrawPatternPinActivity activity = this.activity;
                boolean isVerifying = DrawPatternPinActivity.isVerifying;
                ArrayList enteredDots = activity.enteredDots;

                if (isVerifying) {
                    if (DrawPatternPinActivity.listsEqual(enteredDots, activity.pinList)) {
                        if (AppState.changingPin) {
                            DrawPatternPinActivity.isVerifying = false;
                            AppState.patternPending = false;
                            AppState.changingPin = false;

                            DrawPatternPinActivity.isFirstEntry = true;
                            DrawPatternPinActivity.binding.verifyTitle.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyRow.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyFooter.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.newPinRow.setVisibility(View.VISIBLE);

                            enteredDots.clear();
                            activity.pinList.clear();

                            MessageHelper.show(activity, 2131951785, DrawPatternPinActivity.binding.headerText);
                            if (activity.isDiaryLocked) {
                                MessageHelper.show(activity, 2131951833, DrawPatternPinActivity.binding.pinTitleText);
                            } else {
                                MessageHelper.show(activity, 2131951834, DrawPatternPinActivity.binding.pinTitleText);
                            }
                            return;
                        }
                        AppState.patternPending = false;
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        return;
                    }
                } else {
                    if (DrawPatternPinActivity.isFirstEntry) {
                        activity.pinList.addAll(enteredDots);
                        enteredDots.clear();
                        DrawPatternPinActivity.isFirstEntry = false;
                        DrawPatternPinActivity.binding.pinHintView.setVisibility(View.INVISIBLE);
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));

                        if (activity.isDiaryLocked) {
                            MessageHelper.show(activity, 2131952152, DrawPatternPinActivity.binding.pinMessageText);
                        } else {
                            MessageHelper.show(activity, 2131952151, DrawPatternPinActivity.binding.pinMessageText);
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
                        AppState.nextScreen = "set_security_question";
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
                StringPadding.showDots(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, enteredDots);
                MessageHelper.show(activity, 2131952315, DrawPatternPinActivity.binding.pinMessageText);
                return;
            }

            default: {
                DrawPatternPinActivity activity = this.activity;
                boolean isVerifying = DrawPatternPinActivity.isVerifying;
                ArrayList enteredDots = activity.enteredDots;

                if (isVerifying) {
                    if (DrawPatternPinActivity.listsEqual(enteredDots, activity.pinList)) {
                        if (AppState.changingPin) {
                            DrawPatternPinActivity.isVerifying = false;
                            AppState.patternPending = false;
                            AppState.changingPin = false;

                            DrawPatternPinActivity.isFirstEntry = true;
                            DrawPatternPinActivity.binding.verifyTitle.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyRow.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.verifyFooter.setVisibility(View.GONE);
                            DrawPatternPinActivity.binding.newPinRow.setVisibility(View.VISIBLE);

                            enteredDots.clear();
                            activity.pinList.clear();

                            MessageHelper.show(activity, 2131951785, DrawPatternPinActivity.binding.headerText);
                            if (activity.isDiaryLocked) {
                                MessageHelper.show(activity, 2131951833, DrawPatternPinActivity.binding.pinTitleText);
                            } else {
                                MessageHelper.show(activity, 2131951834, DrawPatternPinActivity.binding.pinTitleText);
                            }
                            return;
                        }
                        AppState.patternPending = false;
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        return;
                    }
                } else {
                    if (DrawPatternPinActivity.isFirstEntry) {
                        activity.pinList.addAll(enteredDots);
                        enteredDots.clear();
                        DrawPatternPinActivity.isFirstEntry = false;
                        DrawPatternPinActivity.binding.pinHintView.setVisibility(View.INVISIBLE);
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));
                        DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ContextCompat.getColor(activity, 2131100674));

                        if (activity.isDiaryLocked) {
                            MessageHelper.show(activity, 2131952152, DrawPatternPinActivity.binding.pinMessageText);
                        } else {
                            MessageHelper.show(activity, 2131952151, DrawPatternPinActivity.binding.pinMessageText);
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
                        AppState.nextScreen = "set_security_question";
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
                StringPadding.showDots(activity, 2131100674, DrawPatternPinActivity.binding.dotFour, enteredDots);
                MessageHelper.show(activity, 2131952315, DrawPatternPinActivity.binding.pinMessageText);
                return;
            }
        }
    }
}
