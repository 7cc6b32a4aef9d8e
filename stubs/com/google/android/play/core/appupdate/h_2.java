// Stand-in for an obfuscated Dagger module of Play Core's app-update library (minified away, absent from the served
// AAR): holds the application context.
package com.google.android.play.core.appupdate;

public class h_2 {
    public final ContextHolder c;

    public h_2(Object context) {
        this.c = new ContextHolder(context);
    }

    public static final class ContextHolder {
        public final Object c;

        ContextHolder(Object context) {
            this.c = context;
        }
    }
}
