// Stand-in for PremiumHelper's back-press rate callback (helper.BackPressRateCallback): the SDK is
// not served by any public registry. It only holds what the rate dialog would act on.
package helper;

import android.app.Activity;

import com.zipoapps.premiumhelper.d_2;

public final class BackPressRateCallback {

    public final Activity activity;
    public final d_2 premiumHelper;

    public BackPressRateCallback(Activity activity, d_2 premiumHelper) {
        this.activity = activity;
        this.premiumHelper = premiumHelper;
    }
}
