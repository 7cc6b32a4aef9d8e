// Stand-in for PremiumHelper's revenue report builder (obfuscated SDK internals, not served): ads report nothing,
// so the bundle stays empty.
package revenue;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;

public final class AdRevenueBundles {
    public static Bundle fromMaxAd(MaxAd ad) {
        return new Bundle();
    }
}
