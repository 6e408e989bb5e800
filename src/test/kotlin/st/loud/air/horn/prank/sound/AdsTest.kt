/*
 * Exercises the app's ad behaviour under Robolectric. The app is launched through AppHost as a
 * device would launch it, and the tests read the ad timestamps it keeps in its shared preferences.
 * Each test starts from AppHost.reset(), which clears process-wide state, so the tests can run in
 * any order in one JVM. A stored interstitial or app-open time above zero is read as the ad having
 * been shown. Tests that need the interstitial held back first write a recent time under that key.
 */
package st.loud.air.horn.prank.sound

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.LinearLayout
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import st.loud.air.horn.prank.sound.ads.Platform
import st.loud.air.horn.prank.sound.ads.Yandex
import st.loud.air.horn.prank.sound.ads.YandexInterstitial
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.SettingsApp

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: reset() clears SettingsApp's cached preferences, so each read
     * fetches the instance in use now.
     */
    private val preferences get() = SettingsApp.getSharedPreferences(context)!!

    @Before
    fun setUp() = AppHost.reset()

    /**
     * Returns 0 when the key is absent, so 0 means no time was written since the last removal.
     */
    private fun interstitialShownAt() = preferences.getLong(Yandex.KEY_INTERSTITIAL_YANDEX_TIME_LOAD, 0)

    @Test
    fun mainScreenHoldsABanner() {
        val main = AppHost.start().get()
        val container = main.findViewById<LinearLayout>(R.id.include_ad)
        // Expects the banner view as the first child of the include_ad container once start() has
        // run.
        assertTrue(container.getChildAt(0) is BannerAdView)
    }

    @Test
    fun returnFromAScreenShowsTheInterstitialOnceInFifteenSeconds() {
        val main = AppHost.start().get() as MainActivity
        // In round 0 a stored show time is expected. Round 1 runs right after, with only idle
        // frames in between and so well inside fifteen seconds. It expects nothing stored, even
        // though the key was removed at the end of round 0.
        repeat(2) { time ->
            val prank = AppHost.openPrank(main, 0).get()
            prank.onBackPressedDispatcher.onBackPressed()
            // The back press finishes the prank screen, but the result is handed to main here, as
            // a cancelled result, which is what brings control back to the main screen.
            shadowOf(main).receiveResult(prank.intent, Activity.RESULT_CANCELED, null)
            AppHost.idle()
            if (time == 0) assertTrue(interstitialShownAt() > 0) else assertEquals(0L, interstitialShownAt())
            // commit writes synchronously, so the next round starts with the key gone.
            preferences.edit().remove(Yandex.KEY_INTERSTITIAL_YANDEX_TIME_LOAD).commit()
        }
    }

    @Test
    fun leavingFavoritesShowsAReadyAdAndTheGridIsBack() {
        val main = AppHost.start().get() as MainActivity
        val prank = AppHost.openPrank(main, 2).get()
        // Tapping the favorites button on the card at position 2 gives the favorites grid an entry
        // before the screen is left.
        prank.findViewById<View>(R.id.button_prank_favorites).performClick()
        prank.finish()
        main.findViewById<View>(R.id.toolbar_ic_favorites).performClick()
        // Gives the MotionLayout transition a second of clock; AppHost.advance also draws until
        // every transition is at rest.
        AppHost.advance(1000)
        main.findViewById<View>(R.id.toolbar_ic_menu).performClick()
        AppHost.advance(1000)
        assertTrue(interstitialShownAt() > 0)
        // R.id.start is the MotionLayout state checked here as the prank grid's, and the grid must
        // also be visible again.
        assertEquals(R.id.start, main.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.include_main_content).currentState)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rv_prank).visibility)
    }

    @Test
    fun returnToForegroundShowsTheAppOpenAdOverTheBanner() {
        // With the interstitial load paused, the app-open ad is the one shown on the main screen.
        preferences.edit().putLong(Yandex.KEY_INTERSTITIAL_YANDEX_TIME_LOAD, GeneralFun.nowTime()).commit()
        val controller = AppHost.start()
        val banner = controller.get().findViewById<View>(R.id.include_ad)
        // Pausing and stopping the only activity moves the process to the background; restart
        // brings it back, and the banner is expected to be hidden before resume.
        controller.pause().stop()
        AppHost.advance(1000)
        controller.restart()
        assertEquals(View.INVISIBLE, banner.visibility)
        controller.resume()
        AppHost.idle()
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(preferences.getLong(Yandex.KEY_APP_OPEN_YANDEX_TIME_LOAD, 0) > 0)
    }

    @Test
    fun firstStartStoresTheReviewTimeAndAWeekLaterAFailedFlowPostponesIt() {
        AppHost.start()
        val first = preferences.getLong("KEY_SETTINGS_IN_APP_REVIEW_TIME", 0)
        assertTrue(first > 0)

        AppHost.reset()
        // Eight days back, past the seven-day wait: 8 × 24 × 3600 × 1000 = 691,200,000 ms before
        // now.
        val weekAgo = GeneralFun.nowTime() - 8 * 24 * 3600 * 1000L
        preferences.edit().putLong("KEY_SETTINGS_IN_APP_REVIEW_TIME", weekAgo).commit()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Reports the active network as Wi-Fi, so the start below sees a connection when it
        // reaches the review flow.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        AppHost.start()
        // No store answers the host's request: the failed flow postpones the review a week.
        assertTrue(preferences.getLong("KEY_SETTINGS_IN_APP_REVIEW_TIME", 0) >= weekAgo + 7 * 24 * 3600 * 1000L)
    }

    @Test
    fun reloadIsDueOnceTenMinutesAfterTheLastAd() {
        // 11 minutes back is past ten. The first call reports a reload as due, and the second,
        // made at once, reports it as not due.
        AppHost.setStatic(Platform::class.java, "timeShowAds", GeneralFun.nowTime() - 11 * 60 * 1000L)
        assertTrue(Platform.isReLoadAds())
        assertFalse(Platform.isReLoadAds())
    }

    @Test
    fun aLoadWithinThreeMinutesOfTheLastShowIsSkipped() {
        val main = AppHost.start().get()
        // 60 s back is inside the three-minute window, so load() is expected to skip.
        preferences.edit().putLong(Yandex.KEY_INTERSTITIAL_YANDEX_TIME_LOAD, GeneralFun.nowTime() - 60_000).commit()
        // The listener ignores every callback; only isLoad() is checked.
        val interstitial = YandexInterstitial(main, object : YandexInterstitial.InterstitialYandexListener {
            override fun onAdFailedToLoad() {}
            override fun onShow() {}
            override fun onDismiss() {}
            override fun onAdFailedToShow() {}
        })
        interstitial.load()
        AppHost.idle()
        assertFalse(interstitial.isLoad())
        // 181 s back is past 180 s, so this load is expected to go through.
        preferences.edit().putLong(Yandex.KEY_INTERSTITIAL_YANDEX_TIME_LOAD, GeneralFun.nowTime() - 181_000).commit()
        interstitial.load()
        AppHost.idle()
        assertTrue(interstitial.isLoad())
    }
}
