/*
 * Handles each AppLovin revenue-paid event: for non-premium users it first passes
 * AdManager.AdType.NATIVE and null to d_2.C.a().j.g, then in every case hands d_2.C.a().j.j a
 * bundle built from the MaxAd.
 */
package app.ads

import ads.AdManager
import ads.NativeAdProvider
import ads.RevenueCallback

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.zipoapps.premiumhelper.d_2

import revenue.AdRevenueBundles

internal class AdRevenueListener(private val isPremium: Boolean, callback: NativeAdProvider.Callback) : MaxAdRevenueListener {
    private val callback: RevenueCallback = callback

    override fun onAdRevenuePaid(ad: MaxAd) {
        if (!isPremium) {
            d_2.C.a().j.g(AdManager.AdType.NATIVE, null)
        }
        val bundle = AdRevenueBundles.fromMaxAd(ad)
        d_2.C.a().j.j(bundle)
    }
}
