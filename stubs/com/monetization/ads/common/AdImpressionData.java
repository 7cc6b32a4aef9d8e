// Stand-in for the Yandex Mobile Ads SDK's impression data (ad SDK, not served): ads report nothing.
package com.monetization.ads.common;

public class AdImpressionData {
}
