/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.FullscreenAd;

public class InterstitialAd extends FullscreenAd<InterstitialAdEventListener> {
  InterstitialAd(String adUnitId) {}
}
