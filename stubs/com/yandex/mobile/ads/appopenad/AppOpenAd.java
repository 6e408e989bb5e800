/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.FullscreenAd;

public class AppOpenAd extends FullscreenAd<AppOpenAdEventListener> {
  AppOpenAd(String adUnitId) {}
}
