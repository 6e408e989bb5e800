/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Function;

/**
 * What the interstitial and app-open loaders share: a load answers on the main thread after the
 * call returns, with a new ad for the requested unit.
 */
public abstract class AdLoader<A, L> {
  private L listener;
  private final Function<String, A> newAd;

  protected AdLoader(Context context, Function<String, A> newAd) {
    this.newAd = newAd;
  }

  public void setAdLoadListener(L listener) {
    this.listener = listener;
  }

  protected abstract void onAdLoaded(L listener, A ad);

  public void loadAd(AdRequestConfiguration configuration) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        onAdLoaded(listener, newAd.apply(configuration.getAdUnitId()));
      }
    });
  }
}
