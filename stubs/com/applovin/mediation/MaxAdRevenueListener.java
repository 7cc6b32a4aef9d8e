// Stand-in for AppLovin MAX's MaxAdRevenueListener (AppLovin SDK: ads are not part of this app).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
