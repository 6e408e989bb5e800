/*
 * Shows the licenses screen, themed from SettingsApp, with a Yandex banner placed in the layout's
 * ad container. The toolbar back icon and the system back action both reach one callback, which
 * sets Platform.currentActivity to ACTIVITY_MAIN, returns RESULT_CANCELED and finishes. While this
 * screen is resumed, Platform.currentActivity holds ACTIVITY_EMPTY.
 */
package st.loud.air.horn.prank.sound

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import st.loud.air.horn.prank.sound.ads.Platform
import st.loud.air.horn.prank.sound.ads.YandexBanner
import st.loud.air.horn.prank.sound.databinding.ActivityLicensesBinding
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.S
import st.loud.air.horn.prank.sound.objects.SettingsApp

class LicensesActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLicensesBinding

    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Platform.currentActivity = S.Tag.ACTIVITY_MAIN
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        GeneralFun.requestedOrientation(this)
        Content.create(this)
        // The theme is applied before super.onCreate and before inflation so that the inflated
        // views use it.
        setTheme(SettingsApp.theme)
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

        binding = ActivityLicensesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        loadAdsBanner()
    }

    override fun onResume() {
        super.onResume()
        Platform.currentActivity = S.Tag.ACTIVITY_EMPTY
    }

    private fun initView() {
        binding.toolbarIcBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Routing through the dispatcher makes the icon run the same callback as system back,
            // instead of a separate finish path.
            R.id.toolbar_ic_back -> onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun loadAdsBanner() {
        loadBannerYandex()
    }

    private fun loadBannerYandex() {
        YandexBanner(
            this,
            binding.includeAd.adViewContainer,
            lifecycle
        ).show()
    }
}
