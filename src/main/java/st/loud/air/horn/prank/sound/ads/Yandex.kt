/*
 * Initializes the Yandex ads SDK once per process and maps ad type numbers to unit id resources.
 * The time constants and preference keys serve the load throttling in the ad managers.
 */
package st.loud.air.horn.prank.sound.ads

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.MobileAds
import st.loud.air.horn.prank.sound.R

object Yandex {

    private var isInitSdk = false

    fun init(context: Activity, loadYandexAds: () -> Unit) {
        // The flag is set before initialization completes, so a call in that window goes straight
        // to loadYandexAds.
        if (!isInitSdk) {
            isInitSdk = true

            // Consent is passed before initialize; it is true unless the user refused.
            MobileAds.setUserConsent(GDPR(context).userConsent)

            MobileAds.initialize(context) {
                // Skips loading if the activity finished before initialization completed.
                if (!context.isFinishing && !context.isDestroyed) loadYandexAds()
            }

        } else loadYandexAds()
    }

    /**
     * 1 is banner, 2 is interstitial, 3 is app open. Any other value gives an empty string.
     */
    fun getIdAds(context: Context, typeAds: Int): String {
        return when (typeAds) {
            1 -> context.getString(R.string.YANDEX_BANNER_GENERAL_ID)
            2 -> context.getString(R.string.YANDEX_INTERSTITIAL_ID)
            3 -> context.getString(R.string.YANDEX_APP_OPEN_ID)
            else -> ""
        }
    }

    /**
     * Время между загрузками, после которых делаем показ рекламы
     */
    const val TIME_PAUSE_LOAD_AD = 3 * 60 * 1000L //msec

    // Для хранения времени между загрузками
    const val KEY_INTERSTITIAL_YANDEX_TIME_LOAD = "KEY_INTERSTITIAL_YANDEX_TIME_LOAD"
    const val KEY_APP_OPEN_YANDEX_TIME_LOAD = "KEY_APP_OPEN_YANDEX_TIME_LOAD"
}
