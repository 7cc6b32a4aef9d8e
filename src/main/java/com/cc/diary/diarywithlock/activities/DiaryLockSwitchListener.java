/*
 * Reacts to the main diary-lock switch in DiaryLockActivity. Turning it on when diaryLock is set
 * stores user_enable as true and enables the PIN, security-question and fingerprint controls. It
 * also turns the fingerprint switch on if fingerEnable is set, and recolours the switch thumbs and
 * labels for the current themeKey. Turning it on without a lock opens DrawPatternPinActivity
 * instead and finishes this screen. Turning it off when diaryLock is set reverses the stored flag,
 * the controls and the colours. Turning it off with no lock does nothing. It shares
 * skipFingerprintCheck with FingerprintSwitchListener.
 */
package com.cc.diary.diarywithlock.activities;

import android.content.Intent;
import android.widget.CompoundButton;

import common.AppState;
import compat.ColorCompat;

public final class DiaryLockSwitchListener implements CompoundButton.OnCheckedChangeListener {

   public final DiaryLockActivity activity;

   public DiaryLockSwitchListener(DiaryLockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      if (checked) {
         // diaryLock marks that a lock has already been set up; only then does turning the switch
         // on enable the lock in place.
         if (activity.diaryLock) {
            activity.prefs.putBoolean("user_enable", true);
            // Reads the flag back from sharedPreferences with default false, so userEnable mirrors
            // what was just stored rather than being set directly.
            activity.userEnable = activity.prefs.sharedPreferences.getBoolean("user_enable", false);
            // The dependent controls are usable only while the lock is on; the unchecked branch
            // disables them again.
            activity.binding.changePin.setEnabled(true);
            activity.binding.securityQuestion.setEnabled(true);
            activity.fingerSwitch.setEnabled(true);
            // CompoundButton notifies its listener only when the checked state actually changes,
            // so this keeps the main switch shown as on without extra work when it already is.
            activity.userSwitch.setChecked(true);
            if (activity.fingerEnable) {
               activity.prefs.putBoolean("finger_enable", true);
               // This is set before fingerSwitch.setChecked(true) so that, if the call notifies
               // FingerprintSwitchListener, that listener clears the flag instead of running the
               // biometric check again. finger_enable is already stored on the line above.
               activity.skipFingerprintCheck = true;
               activity.fingerSwitch.setChecked(true);
               // The fingerprint thumb colour follows themeKey. "2" to "6" each pick their own
               // colour resource, while "1" and any other value share 2131100643; for example,
               // themeKey "4" selects 2131100655. themeKey must be non-null, because
               // equalsIgnoreCase is called on it.
               if (!AppState.themeKey.equalsIgnoreCase("1")) {
                  if (AppState.themeKey.equalsIgnoreCase("2")) {
                     activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100664));
                  } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                     activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100645));
                  } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                     activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100655));
                  } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                     activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100567));
                  } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                     activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100570));
                  } else {
                     activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100643));
                  }
               } else {
                  activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100643));
               }
            } else {
               // With fingerEnable unset, the fingerprint thumb gets the same colour the unchecked
               // branch gives it, whatever the theme.
               activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100677));
            }

            // The user switch thumb uses the same theme-to-colour mapping as the fingerprint thumb
            // above.
            if (!AppState.themeKey.equalsIgnoreCase("1")) {
               if (AppState.themeKey.equalsIgnoreCase("2")) {
                  activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100664));
               } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                  activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100645));
               } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                  activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100655));
               } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                  activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100567));
               } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                  activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100570));
               } else {
                  activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100643));
               }
            } else {
               activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100643));
            }

            // The three labels share one text colour per theme. Unlike the thumbs, themes "5" and
            // "6" use the same colour, 2131100648, and "1" or any unknown value falls back to
            // 2131099752.
            if (!AppState.themeKey.equalsIgnoreCase("1")) {
               if (AppState.themeKey.equalsIgnoreCase("2")) {
                  activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100664));
                  activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100664));
                  activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100664));
               } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                  activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100645));
                  activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100645));
                  activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100645));
               } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                  activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100655));
                  activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100655));
                  activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100655));
               } else if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
                  activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100648));
                  activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100648));
                  activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100648));
               } else {
                  activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131099752));
                  activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131099752));
                  activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131099752));
               }
            } else {
               activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131099752));
               activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131099752));
               activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131099752));
            }
         } else {
            // No lock set up yet: let the user draw a pattern first
            Intent intent = new Intent(activity, DrawPatternPinActivity.class);
            // Nothing is written to preferences on this path, so user_enable keeps its old value.
            // The screen is closed after backToDiaryLock is recorded as "1".
            activity.startActivity(intent);
            AppState.backToDiaryLock = "1";
            activity.finish();
         }
      } else if (activity.diaryLock) {
         activity.prefs.putBoolean("user_enable", false);
         activity.userEnable = activity.prefs.sharedPreferences.getBoolean("user_enable", false);
         // Disabling does not stop setChecked(false) from notifying a listener. So
         // FingerprintSwitchListener, if attached, also stores finger_enable as false when the
         // switch was on.
         activity.fingerSwitch.setEnabled(false);
         activity.fingerSwitch.setChecked(false);
         activity.userSwitch.setChecked(false);
         activity.binding.changePin.setEnabled(false);
         activity.binding.securityQuestion.setEnabled(false);
         // Both thumbs take fixed off colours that do not depend on themeKey.
         activity.userSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100673));
         activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100677));
         // The labels switch to each theme's off colour. As in the on branch, "5" and "6" share
         // one value, and "1" or unknown keys share 2131099753.
         if (!AppState.themeKey.equalsIgnoreCase("1")) {
            if (AppState.themeKey.equalsIgnoreCase("2")) {
               activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100663));
               activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100663));
               activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100663));
            } else if (AppState.themeKey.equalsIgnoreCase("3")) {
               activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100659));
               activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100659));
               activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100659));
            } else if (AppState.themeKey.equalsIgnoreCase("4")) {
               activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100662));
               activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100662));
               activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100662));
            } else if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
               activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131100660));
               activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131100660));
               activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131100660));
            } else {
               activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131099753));
               activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131099753));
               activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131099753));
            }
         } else {
            activity.binding.appLock.setTextColor(ColorCompat.getColor(activity, 2131099753));
            activity.binding.securityQuestionText.setTextColor(ColorCompat.getColor(activity, 2131099753));
            activity.binding.userPin.setTextColor(ColorCompat.getColor(activity, 2131099753));
         }
      }

   }
}
