// Stand-in for the app's facade over the PremiumHelper SDK (analytics events, premium offer screens):
// the SDK is not served by any public registry. Nothing is tracked and no premium screen opens.
package utils;

import android.app.Activity;

public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static void track(Activity activity) {
    }

    public static void track(Activity activity, String source) {
    }

    public static void onExit(Activity activity) {
    }

    public static void onPremiumRequired(Activity activity, String source) {
    }

    public static void handleCta(Activity activity, String source) {
    }

    public static void handleLockedFeature(Activity activity, String source) {
    }

    public static void logEvent(Activity activity, String event) {
    }
}
