/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.appopenad;

import android.content.Context;
import com.yandex.mobile.ads.common.AdLoader;

public class AppOpenAdLoader extends AdLoader<AppOpenAd, AppOpenAdLoadListener> {
  public AppOpenAdLoader(Context context) {
    super(context, AppOpenAd::new);
  }

  @Override
  protected void onAdLoaded(AppOpenAdLoadListener listener, AppOpenAd ad) {
    listener.onAdLoaded(ad);
  }
}
