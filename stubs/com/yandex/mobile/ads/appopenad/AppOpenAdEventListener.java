/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.FullscreenAd;
import com.yandex.mobile.ads.common.ImpressionData;

public interface AppOpenAdEventListener extends FullscreenAd.EventListener {
  void onAdFailedToShow(AdError adError);

  void onAdClicked();

  void onAdImpression(ImpressionData impressionData);
}
