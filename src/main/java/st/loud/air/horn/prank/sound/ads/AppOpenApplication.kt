/*
 * Shows a Yandex app-open ad each time the whole app returns to the foreground. The Application
 * registers itself for activity callbacks, to remember the last started screen, and for process
 * lifecycle events, to trigger a show. The nested manager loads one ad at a time, waiting at least
 * three minutes after the last dismissal. On show, it gives priority to a loaded interstitial on
 * the main screen. The companion flags isShowingAd and isLoadingAd are shared between the
 * callbacks and the manager, so a load and a show cannot overlap or run twice.
 */
package st.loud.air.horn.prank.sound.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.interfaces.InterstitialShowListener
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.S
import st.loud.air.horn.prank.sound.objects.SettingsApp

class AppOpenApplication :
    Application(),
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * isShowingAd is set in onAdShown and cleared on dismissal or show failure. isLoadingAd stays
     * true from the load request until either load callback fires.
     */
    companion object {
        var isShowingAd = false
        var isLoadingAd = false

        /**
         * Created in onCreate and kept in the companion so screens can call loadAd on the same
         * instance that onStart later asks to show.
         */
        var appOpenAdManagerYandex: AppOpenAdManagerYandex? = null
    }

    /**
     * The last activity seen in onActivityStarted; the ad is shown over it.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super<Application>.onCreate()

        registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner dispatches onStart when the app as a whole comes to the
        // foreground, so onStart below runs once per return to the app, not once per screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        appOpenAdManagerYandex = AppOpenAdManagerYandex()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Does nothing until some activity has been recorded.
        currentActivity?.let { showAdIfAvailable(it) }
    }

    private fun showAdIfAvailable(activity: Activity) {
        appOpenAdManagerYandex?.showAdIfAvailable(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Skipped while an ad is showing, so the ad's own screen never becomes the target of the
        // next show.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}

    inner class AppOpenAdManagerYandex {

        var appOpenAd: AppOpenAd? = null

        private var interstitialShowListener: InterstitialShowListener? = null
        var visibilityBanner: VisibilityBanner? = null

        /**
         * The listener is stored before the early returns, so the most recent caller's
         * interstitial is the one showAdIfAvailable checks.
         */
        fun loadAd(activity: Activity, interstitialShowListener: InterstitialShowListener) {
            this.interstitialShowListener = interstitialShowListener

            // Do not load ad if there is an unused ad or one is already loading.
            if (isAdAvailable() || isLoadingAd) {
                return
            }

            // The stored time is written in onAdDismissed. If an ad was dismissed at time T, loads
            // are refused until T + 180000 ms has passed. With no stored value, the time reads as
            // 0.
            if (SettingsApp.loadLong(activity, Yandex.KEY_APP_OPEN_YANDEX_TIME_LOAD, 0)
                + Yandex.TIME_PAUSE_LOAD_AD > GeneralFun.nowTime()
            ) {
                return
            }

            // Set before the request, so any loadAd call during loading returns early.
            isLoadingAd = true

            val appOpenAdLoader = AppOpenAdLoader(applicationContext)
            // 3 — app open ad unit
            val adUnitId = Yandex.getIdAds(activity, 3)
            val adRequestConfiguration = AdRequestConfiguration.Builder(adUnitId).build()

            appOpenAdLoader.setAdLoadListener(object : AppOpenAdLoadListener {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    this@AppOpenAdManagerYandex.appOpenAd = appOpenAd
                    isLoadingAd = false
                }

                // Only the flag is reset; the next loadAd call retries, still subject to the time
                // gate.
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    isLoadingAd = false
                }
            })

            appOpenAdLoader.loadAd(adRequestConfiguration)
        }

        /**
         * On the main screen, a loaded interstitial wins, and the app-open ad is not shown at all.
         * Everywhere else, only the app-open ad is tried.
         */
        fun showAdIfAvailable(activity: Activity) {
            if (Platform.currentActivity == S.Tag.ACTIVITY_MAIN) {
                if (interstitialShowListener?.isLoad() == true) {
                    if (!isShowingAd) interstitialShowListener?.onShow()
                } else {
                    showAppOpen(activity)
                }
            } else {
                showAppOpen(activity)
            }
        }

        private fun showAppOpen(activity: Activity) {
            // Requires a loaded ad and no ad on screen. Platform must also report that 15 s have
            // passed since the last recorded show.
            if (!isAdAvailable() || isShowingAd || !Platform.isPauseAfterShowAd()) return

            val appOpenAdEventListener = object : AppOpenAdEventListener {
                override fun onAdShown() {
                    isShowingAd = true
                    // Hides the banner container of the covered activity and keeps the helper so
                    // onAdDismissed can restore it.
                    visibilityBanner = VisibilityBanner(activity).also { it.invisible() }
                }

                override fun onAdFailedToShow(adError: AdError) {
                    isShowingAd = false

                    clearAppOpenAd()
                }

                // Restores the banner and drops the used ad. It then records the show time for
                // Platform's 15 s gate and stores the dismissal time that loadAd's three-minute
                // gate reads.
                override fun onAdDismissed() {
                    isShowingAd = false

                    visibilityBanner?.let {
                        it.visible()
                        visibilityBanner = null
                    }

                    clearAppOpenAd()
                    Platform.setTimeShowAds()
                    SettingsApp.saveLong(
                        activity,
                        Yandex.KEY_APP_OPEN_YANDEX_TIME_LOAD,
                        GeneralFun.nowTime()
                    )
                }

                override fun onAdClicked() {}

                override fun onAdImpression(impressionData: ImpressionData?) {}
            }

            // The listener is attached before show, so onAdShown is not missed.
            appOpenAd?.apply {
                setAdEventListener(appOpenAdEventListener)
                show(activity)
            }
        }

        private fun clearAppOpenAd() {
            appOpenAd?.setAdEventListener(null)
            appOpenAd = null
        }

        /**
         * An ad counts as available from onAdLoaded until it fails to show or is dismissed.
         */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null
        }
    }

    /**
     * invisible looks up R.id.include_ad and caches it, and visible acts only on that cached view.
     * Calling visible first therefore does nothing. INVISIBLE keeps the container's layout space.
     */
    class VisibilityBanner(val activity: Activity) {

        private var containerBanner: LinearLayout? = null

        fun visible() {
            containerBanner?.visibility = View.VISIBLE
        }

        fun invisible() {
            containerBanner = activity.findViewById(R.id.include_ad)
            containerBanner?.visibility = View.INVISIBLE
        }
    }
}
