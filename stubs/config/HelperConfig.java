// Stand-in for PremiumHelper's configuration keys (config.HelperConfig): the SDK is not served by any
// public registry. Only the two keys the dashboard's back press reads.
package config;

public final class HelperConfig {

    public static final String RATE_ON_BACK_PRESS = "rate_us_on_back_press";
    public static final String RATE_MODE = "rate_us_mode";

    private HelperConfig() {
    }
}
