// Stand-in for com.zipoapps.premiumhelper.ui.rate.f_2, PremiumHelper's rating helper: the SDK is not
// served by any public registry. No rating dialog is shown here.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.Activity;

import helper.BackPressRateCallback;

public final class f_2 {

    /** When the rate dialog may show on back press. */
    public enum b_2 {
        ALL,
        NONE,
        VALIDATE_INTENT
    }

    private f_2() {
    }

    /** Would show the rate dialog: does nothing. */
    public static void d(Activity activity, BackPressRateCallback callback) {
    }
}
