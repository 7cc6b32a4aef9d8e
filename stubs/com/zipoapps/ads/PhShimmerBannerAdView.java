// Stand-in for PremiumHelper's banner ad view (com.zipoapps.ads.PhShimmerBannerAdView): the SDK is not
// served by any public registry. Layouts hold it; it shows nothing.
package com.zipoapps.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhShimmerBannerAdView extends FrameLayout {

    public PhShimmerBannerAdView(Context context) {
        super(context);
    }

    public PhShimmerBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
