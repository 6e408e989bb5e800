/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only what ads/ calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain view of the banner's size (its width, 50 dp high); a load answers on the main thread
 * after the call returns.
 */
public class BannerAdView extends View {
  private BannerAdSize adSize;
  private BannerAdEventListener listener;

  public BannerAdView(Context context) {
    super(context);
  }

  public void setAdSize(BannerAdSize adSize) {
    this.adSize = adSize;
  }

  /** A plain view serves every unit alike. */
  public void setAdUnitId(String adUnitId) {}

  public void setBannerAdEventListener(BannerAdEventListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    int width = adSize == null ? 0 : Math.round(adSize.width * density);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), Math.round(50 * density));
  }

  public void loadAd(com.yandex.mobile.ads.common.AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  public void destroy() {
    listener = null;
  }
}
