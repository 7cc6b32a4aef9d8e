// Stand-in for PremiumHelper's preference reader (config.PreferenceParams.Reader): the SDK is not
// served by any public registry. The SDK keeps no preferences here, so every read gives the default.
package config;

public final class PreferenceParams {

    private PreferenceParams() {
    }

    public static final class Reader {
        private Reader() {
        }

        public static String read(Object prefs, String key, String def) {
            return def;
        }
    }
}
