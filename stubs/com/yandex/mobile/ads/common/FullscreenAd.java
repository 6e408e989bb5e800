/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * What the interstitial and app-open ads share: show reports shown and then, on the main thread,
 * dismissed, as if the user closed the ad at once.
 */
public abstract class FullscreenAd<L extends FullscreenAd.EventListener> {
  /** The events that both ads report. */
  public interface EventListener {
    void onAdShown();

    void onAdDismissed();
  }

  private L listener;

  public void setAdEventListener(L listener) {
    this.listener = listener;
  }

  public void show(Activity activity) {
    L shown = listener;
    if (shown == null) {
      return;
    }
    shown.onAdShown();
    new Handler(Looper.getMainLooper()).post(shown::onAdDismissed);
  }
}
