// Stand-in for the Yandex ads SDK's debug panel screen (IntegrationInspectorActivity; the SDK's
// shrunk members exist only in the app build). Named in a click branch the app never takes.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {

    public static void d(IntegrationInspectorActivity activity, View view) {
    }
}
