// Stand-in for AppLovin MAX's MaxNativeAdLoader (AppLovin SDK: ads are not part of this app; it loads nothing).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdLoader {
}
