// Stand-in for PremiumHelper's relaunch offer screen (PremiumHelper SDK, not served): k the offer on show,
// premiumHelper, source. Kept out of the build (pom.xml) until the premiumHelper stand-in d_2 is in stubs/.
package com.zipoapps.premiumhelper.ui.relaunch;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.d_2;

public class RelaunchPremiumActivity extends AppCompatActivity {
    public static final class Offer {
        private final String sku;

        public Offer(String sku) {
            this.sku = sku;
        }

        public String getSku() {
            return sku;
        }
    }

    public Offer k;
    public d_2 premiumHelper;
    public String source = "";
}
