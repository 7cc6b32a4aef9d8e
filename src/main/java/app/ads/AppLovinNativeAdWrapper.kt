/*
 * Bundles a MaxNativeAdLoader and a MaxAd into one data value, compared by both fields.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

internal data class AppLovinNativeAdWrapper(val adLoader: MaxNativeAdLoader, val nativeAd: MaxAd)
