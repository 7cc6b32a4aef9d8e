// Stand-in for com.zipoapps.premiumhelper.d_2, the PremiumHelper SDK singleton (ads, rating,
// analytics, its own preferences): the SDK is not served by any public registry and these
// obfuscated members exist only in the shrunk app. Everything here does nothing: no ads, no rating
// dialog, no analytics; flags read false, the rate mode reads NONE and back press may leave.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.os.Bundle;

import com.zipoapps.premiumhelper.ui.rate.f_2;

public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    /** Companion: C.a() is the instance. */
    public static final Companion C = new Companion();

    /** Preferences of the SDK. */
    public final Preferences h = new Preferences();
    /** Analytics. */
    public final Analytics j = new Analytics();
    /** Rating: remote configuration a and preferences b. */
    public final Rating o = new Rating();
    /** Back press handling. */
    public final BackPress z = new BackPress();
    /** Interstitial state. */
    public final Interstitials n = new Interstitials();
    /** SDK settings. */
    public final Settings i = new Settings();

    private d_2() {
    }

    /** Static access to the instance. */
    public static final class a_2 {
        private a_2() {
        }

        public static d_2 a() {
            return INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public d_2 a() {
            return INSTANCE;
        }
    }

    /** Would show an interstitial ad: no ads here. */
    public void g() {
    }

    public static final class Preferences {
        /** Would store value under key. */
        public void o(Object value, String key) {
        }

        /** Would store the user's rate intent. */
        public void n(String intent) {
        }
    }

    public static final class Analytics {
        public void g(Object adType, Object data) {
        }

        public void j(Bundle params) {
        }

        public void m(String source, String sku) {
        }

        public void q(String event) {
        }
    }

    public static final class Rating {
        public final Configuration a = new Configuration();
        /** The SDK's preferences object, passed back to config.PreferenceParams.Reader. */
        public final Object b = new Object();
    }

    public static final class Configuration {
        public boolean getFlag(String key) {
            return false;
        }

        public f_2.b_2 readValue(String key) {
            return f_2.b_2.NONE;
        }
    }

    public static final class BackPress {
        /** Whether the activity may finish on back press: always. */
        public boolean i(Activity activity) {
            return true;
        }
    }

    public static final class Interstitials {
        public boolean h;
    }

    public static final class Settings {
        public final Config b = new Config();
    }

    public static final class Config {
        public boolean isDebugMode() {
            return false;
        }
    }
}
