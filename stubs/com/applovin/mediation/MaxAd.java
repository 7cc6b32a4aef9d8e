// Stand-in for AppLovin MAX's MaxAd (AppLovin SDK: ads are not part of this app; no ad is ever loaded).
package com.applovin.mediation;

public interface MaxAd {
}
