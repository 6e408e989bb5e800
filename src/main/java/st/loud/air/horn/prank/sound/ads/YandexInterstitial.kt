/*
 * Loads and shows one Yandex interstitial at a time, limited by the time of the last shown ad
 * stored in SettingsApp, and reports outcomes through InterstitialYandexListener. load creates a
 * loader and requests an ad only once the pause has passed, and the loaded ad is kept in
 * mInterstitialAd, which isLoad reports. show attaches an event listener and displays the ad over
 * the context, which must be an Activity. When the ad is shown, the loader is dropped, the time is
 * saved and AppOpenApplication.isShowingAd is set. On dismissal the flag is cleared and the ad
 * reference released, and show does nothing unless a load has succeeded.
 */
package st.loud.air.horn.prank.sound.ads

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.SettingsApp

class YandexInterstitial (private val context: Context, private val listener: InterstitialYandexListener ) {

    private var mInterstitialAdLoader: InterstitialAdLoader? = null
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * While the pause is still running, nothing is created and no listener callback fires.
     */
    fun load() {
        // Load at most once every 3 minutes after the last shown ad
        if( (SettingsApp.loadLong(context, Yandex.KEY_INTERSTITIAL_YANDEX_TIME_LOAD, 0L) + Yandex.TIME_PAUSE_LOAD_AD) <= GeneralFun.nowTime()) {
            // Each passing call replaces any previous loader.
            mInterstitialAdLoader = InterstitialAdLoader(context)
            mInterstitialAdLoader!!.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }

                // On failure any held ad is released and the caller is told, while the loader
                // reference stays set.
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    destroyInterstitial()
                    listener.onAdFailedToLoad()
                }
            })
            loadInterstitialAd()
        }
    }

    private fun loadInterstitialAd() {
        if (mInterstitialAdLoader != null) {
            val adRequestConfiguration = AdRequestConfiguration.Builder(Yandex.getIdAds(context, 2)).build()
            mInterstitialAdLoader?.loadAd(adRequestConfiguration)
        }
    }

    /**
     * True from onAdLoaded until the ad is dismissed, fails to show or a later load fails.
     */
    fun isLoad() : Boolean {
        return mInterstitialAd != null
    }

    fun show() {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() {
                    destroyAdLoader()
                    // Saving the time here starts the pause window that load checks, so only ads
                    // that actually appear push back the next load.
                    SettingsApp.saveLong(context, Yandex.KEY_INTERSTITIAL_YANDEX_TIME_LOAD, GeneralFun.nowTime())
                    // Set only once the ad is on screen; onAdDismissed clears it again.
                    AppOpenApplication.isShowingAd = true
                    listener.onShow()
                }
                override fun onAdFailedToShow(adError: AdError) {
                    destroyAdLoader()
                    destroyInterstitial()
                    listener.onAdFailedToShow()
                }

                override fun onAdDismissed() {
                    AppOpenApplication.isShowingAd = false
                    destroyInterstitial()
                    listener.onDismiss()
                }

                override fun onAdClicked() {}
                override fun onAdImpression(impressionData: ImpressionData?) {}
            })
        }

        // The context must be an Activity, or this cast throws ClassCastException.
        if (mInterstitialAd != null) { mInterstitialAd!!.show(context as Activity) }
    }

    private fun destroyInterstitial() {
        if( mInterstitialAd != null) {
            // The listener is detached before the reference is dropped, so the released ad no
            // longer calls back into this object.
            mInterstitialAd?.setAdEventListener(null)
            mInterstitialAd = null
        }
    }

    private fun destroyAdLoader() {
        if( mInterstitialAdLoader != null) {
            mInterstitialAdLoader?.setAdLoadListener(null)
            mInterstitialAdLoader = null
        }
    }

    /**
     * Exactly one of these fires for each load failure, display, dismissal or failure to display.
     */
    interface InterstitialYandexListener {
        fun onAdFailedToLoad()
        fun onShow()
        fun onDismiss()
        fun onAdFailedToShow()
    }
}
