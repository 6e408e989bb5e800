package st.loud.air.horn.prank.sound.ads

import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.S

object Platform {

    /**
     * showAdIfAvailable compares this against S.Tag.ACTIVITY_MAIN to decide whether an
     * interstitial takes priority.
     */
    var currentActivity: String = S.Tag.ACTIVITY_MAIN

    // Время последнего показа ad
    private var timeShowAds: Long = 0
    private const val TIME_PAUSE_SHOW_AD = 15 * 1000 //msec
    private const val TIME_PAUSE_RELOAD_AD = 10 * 60 * 1000 //msec

    // Показывать ad, если после предыдущего показа прошло достаточно времени
    fun isPauseAfterShowAd(): Boolean {
        // A dismissal at time t gives false until t + 15000 ms. The starting value 0 makes it
        // true.
        return timeShowAds + TIME_PAUSE_SHOW_AD < GeneralFun.nowTime()
    }

    fun setTimeShowAds() {
        timeShowAds = GeneralFun.nowTime()
    }

    // Перезагружать ads, если после предыдущего показа прошло больше TIME_PAUSE_RELOAD_AD
    fun isReLoadAds(): Boolean {
        // This is one-shot. After 10 min it returns true once, then the reset to 0 keeps it false
        // until the next setTimeShowAds.
        if (timeShowAds > 0 && timeShowAds + TIME_PAUSE_RELOAD_AD < GeneralFun.nowTime()) {
            timeShowAds = 0
            return true
        }

        return false
    }
}
