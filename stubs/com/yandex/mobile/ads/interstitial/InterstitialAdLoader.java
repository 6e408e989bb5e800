/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdLoader;

public class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdLoadListener> {
  public InterstitialAdLoader(Context context) {
    super(context, InterstitialAd::new);
  }

  @Override
  protected void onAdLoaded(InterstitialAdLoadListener listener, InterstitialAd ad) {
    listener.onAdLoaded(ad);
  }
}
