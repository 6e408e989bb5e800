/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
  private MobileAds() {}

  /** Nothing here personalizes ads, so the choice has nothing to change. */
  public static void setUserConsent(boolean consent) {}

  /** Answers on the main thread after the call returns, as the SDK does. */
  public static void initialize(Context context, InitializationListener listener) {
    new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
  }
}
