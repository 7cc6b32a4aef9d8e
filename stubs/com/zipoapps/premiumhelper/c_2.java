// Stand-in for com.zipoapps.premiumhelper.c_2, the PremiumHelper SDK's "has premium" check: the SDK
// is not served by any public registry and its obfuscated classes exist only in the shrunk app.
// The app has no billing here, so the answer is "not paid".
package com.zipoapps.premiumhelper;

public final class c_2 {

    /** For tests only (to see the premium look); app code never sets it. */
    public static volatile boolean premiumForTests;

    private c_2() {
    }

    /** Whether the user has premium: false unless a test says otherwise. */
    public static boolean b() {
        return premiumForTests;
    }
}
