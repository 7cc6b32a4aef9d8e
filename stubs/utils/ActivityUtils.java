// Stand-in for the app's PremiumHelper hook run before it opens another screen of its own (so the
// SDK shows no ad on the switch): the SDK is not served by any public registry. Does nothing.
package utils;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void prepare(Activity activity) {
    }
}
