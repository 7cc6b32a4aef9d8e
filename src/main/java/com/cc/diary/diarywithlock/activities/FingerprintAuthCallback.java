package com.cc.diary.diarywithlock.activities;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import common.AppState;
import helpers.MessageHelper;

/**
 * The fingerprint prompt that DrawPatternPinActivity opens by itself in verify mode. A recognised
 * finger counts as the right lock (see {@link #onVerified}).
 */
public final class FingerprintAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final DrawPatternPinActivity activity;

    public FingerprintAuthCallback(DrawPatternPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        onVerified(activity);
    }

    /**
     * The current lock was proven (fingerprint or pattern). While a lock change is under way the
     * screen leaves verify mode and asks for a new pattern; otherwise it returns RESULT_OK.
     */
    public static void onVerified(DrawPatternPinActivity activity) {
        if (!DrawPatternPinActivity.isVerifying) {
            return;
        }
        if (AppState.isChangingPin) {
            DrawPatternPinActivity.isVerifying = false;
            // Cleared with isVerifying, so a later onCreate neither loads the old lock nor
            // reopens the prompt.
            AppState.isLockScreenActive = false;
            AppState.isChangingPin = false;
            DrawPatternPinActivity.isFirstEntry = true;
            DrawPatternPinActivity.binding.verifyHeader.setVisibility(View.GONE);
            DrawPatternPinActivity.binding.verifyPrompt.setVisibility(View.GONE);
            DrawPatternPinActivity.binding.pinLayout.setVisibility(View.GONE);
            DrawPatternPinActivity.binding.patternLayout.setVisibility(View.VISIBLE);
            MessageHelper.showMessage(activity, 2131951785, DrawPatternPinActivity.binding.selectionTitle);
            MessageHelper.showMessage(activity, activity.isDiaryLocked ? 2131951833 : 2131951834, DrawPatternPinActivity.binding.setupPrompt);
        } else {
            AppState.isLockScreenActive = false;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
