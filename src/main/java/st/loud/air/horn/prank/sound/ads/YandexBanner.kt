/*
 * Puts a sticky Yandex banner into a given LinearLayout and ties its teardown to the Lifecycle
 * passed in. The constructor registers the object as an observer, so that lifecycle's onDestroy
 * calls destroyBanner. show turns the screen width into dp, builds a BannerAdView, starts its
 * request, adds it to the container and keeps it in mBannerAd. If the ad arrives after the hosting
 * activity has been destroyed, the load callback destroys the banner.
 */
package st.loud.air.horn.prank.sound.ads

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlin.math.roundToInt

class YandexBanner(val context: Context, private val adViewContainer: LinearLayout, lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private var mBannerAd: BannerAdView? = null

    init{
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyBanner()
        super.onDestroy(owner)
    }

    /**
     * Each call builds and adds a new view; mBannerAd keeps only the newest one, so destroyBanner
     * reaches only that view.
     */
    fun show(){
        mBannerAd = loadBannerAd(getAdSize())
    }

    /**
     * Does nothing before show has run; the reference stays set after destroy.
     */
    fun destroyBanner() {
        if (mBannerAd != null) {
            mBannerAd!!.destroy()
        }
    }

    // Sticky banner sized to the screen width in dp
    private fun getAdSize(): BannerAdSize {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val adWidthPixels = displayMetrics.widthPixels
        // widthPixels divided by density gives dp, for example 1080 px at density 2.75 gives
        // 392.7, which rounds to 393.
        val adWidth = (adWidthPixels / density).roundToInt()
        return BannerAdSize.stickySize(context, adWidth)
    }

    private fun loadBannerAd(adSize: BannerAdSize): BannerAdView {
        val view = BannerAdView(context)
        view.setAdSize(adSize)
        view.setAdUnitId(Yandex.getIdAds(view.context, 1))
        view.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                // The context must be an Activity, or this cast throws ClassCastException.
                val activity = view.context as Activity
                if (activity.isDestroyed) {
                    destroyBanner()
                }
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {}

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })
        // The request starts before the view is attached, so a result can arrive at any point
        // after this line.
        view.loadAd(AdRequest.Builder().build())
        adViewContainer.addView(view)
        return view
    }
}
