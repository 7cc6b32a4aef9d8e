/*
 * Reacts to the fingerprint switch in DiaryLockActivity and stores the outcome as finger_enable.
 * Turning it on asks BiometricManager whether the device can authenticate, then either confirms
 * with showLockDialog or explains the failure with showSensorDialog. Turning it off stores false
 * and resets the thumb colour. When DiaryLockSwitchListener has set skipFingerprintCheck, the
 * check is skipped once and the flag is cleared.
 */
package com.cc.diary.diarywithlock.activities;

import android.widget.CompoundButton;

import androidx.biometric.BiometricManager;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import compat.ColorCompat;

public final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {

   public final DiaryLockActivity activity;

   public FingerprintSwitchListener(DiaryLockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if (isChecked) {
         if (!activity.skipFingerprintCheck) {
            try {
               BiometricManager biometricManager = BiometricManager.from(activity);
               // canAuthenticate() returns androidx.biometric status codes; 0 is
               // BIOMETRIC_SUCCESS, the only result that stores true.
               if (biometricManager.canAuthenticate() == 0) {
                  activity.prefs.putBoolean("finger_enable", true);
                  activity.showLockDialog();
                  return;
               } else if (biometricManager.canAuthenticate() == 12) {
                  activity.prefs.putBoolean("finger_enable", false);
               } else if (biometricManager.canAuthenticate() == 11) {
                  activity.prefs.putBoolean("finger_enable", false);
                  activity.showSensorDialog("no_set");
                  return;
               } else if (biometricManager.canAuthenticate() == -2) {
                  activity.prefs.putBoolean("finger_enable", false);
               } else if (biometricManager.canAuthenticate() == 1) {
                  activity.prefs.putBoolean("finger_enable", false);
               } else if (biometricManager.canAuthenticate() == -1) {
                  activity.prefs.putBoolean("finger_enable", false);
               } else if (biometricManager.canAuthenticate() == 15) {
                  activity.prefs.putBoolean("finger_enable", false);
               } else {
                  return;
               }

               activity.showSensorDialog("no_sensor");
            } catch (Throwable e) {
               e.printStackTrace();
            }
         } else {
            activity.skipFingerprintCheck = false;
         }
      } else {
         activity.prefs.putBoolean("finger_enable", false);
         activity.fingerSwitch.setThumbTintList(ColorCompat.getColorStateList(activity, 2131100677));
      }
   }
}
