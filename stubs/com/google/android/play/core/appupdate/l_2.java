// Stand-in for an obfuscated class of Play Core's app-update library (minified away, absent from the served AAR):
// built from the application context.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class l_2 {
    public final Context context;

    public l_2(Context context) {
        this.context = context;
    }
}
