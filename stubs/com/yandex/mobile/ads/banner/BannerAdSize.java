/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
  final int width;

  private BannerAdSize(int width) {
    this.width = width;
  }

  /** A sticky banner as wide as asked, in dp. */
  public static BannerAdSize stickySize(Context context, int width) {
    return new BannerAdSize(width);
  }
}
