/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
  private static boolean userConsent;

  private MobileAds() {}

  public static void setUserConsent(boolean consent) {
    userConsent = consent;
  }

  /** Answers on the main thread after the call returns, as the SDK does. */
  public static void initialize(Context context, InitializationListener listener) {
    new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
  }
}
