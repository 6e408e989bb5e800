/*
 * Shows the privacy policy screen with a back button, a Yandex banner and, in GDPR countries, a
 * button that opens the consent dialog. onCreate applies orientation, content and theme before
 * super.onCreate. It then registers the back callback, inflates the binding and builds the GDPR
 * helper before initView queries that helper. The shared Platform.currentActivity tag is set to
 * the empty tag on resume and to the main tag when the user leaves through back.
 */
package st.loud.air.horn.prank.sound

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import st.loud.air.horn.prank.sound.ads.GDPR
import st.loud.air.horn.prank.sound.ads.Platform
import st.loud.air.horn.prank.sound.ads.YandexBanner
import st.loud.air.horn.prank.sound.databinding.ActivityPrivacyPolicyBinding
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.S
import st.loud.air.horn.prank.sound.objects.SettingsApp

class PrivacyPolicyActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    private var gdpr: GDPR? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        GeneralFun.requestedOrientation(this)

        Content.create(this)
        // setTheme comes before super.onCreate so the theme is in place when the window and views
        // are created.
        setTheme(SettingsApp.theme)
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, callback)

        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)

        // The consent callback passed here is empty, and the helper must exist before initView,
        // which asks it for the country check.
        gdpr = GDPR(this, supportFragmentManager) {}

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

        // The privacy button is only made visible and given a click listener when the helper
        // reports a GDPR country, so elsewhere it has no handler.
        if (gdpr?.isCountryGDPR() == true) {
            binding.toolbarIcPrivacy.apply {
                visibility = View.VISIBLE
                setOnClickListener(this@PrivacyPolicyActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back icon goes through the dispatcher, so it runs the same callback as the
            // system back gesture.
            R.id.toolbar_ic_back ->
                onBackPressedDispatcher.onBackPressed()
            R.id.toolbar_ic_privacy -> {
                // Looking up the dialog by tag keeps repeated taps from stacking a second consent
                // dialog while one is already shown.
                if (supportFragmentManager.findFragmentByTag(gdpr?.TAG_CONSENT_DIALOG) == null) {
                    GDPR.GdprDialogFragment().apply {
                        show(supportFragmentManager, gdpr?.TAG_CONSENT_DIALOG)
                    }
                }
            }
        }
    }

    // Ads stuff
    private fun loadAdsBanner() {
        loadBannerYandex()
    }

    private fun loadBannerYandex() {
        YandexBanner(this, binding.includeAd.adViewContainer, lifecycle).show()
    }

    /**
     * Enabled from creation, so it replaces the default back handling for the whole life of this
     * activity.
     */
    private val callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Platform.currentActivity = S.Tag.ACTIVITY_MAIN
                // Leaving sets the main activity as current and finishes with RESULT_CANCELED.
                setResult(RESULT_CANCELED)
                finish()
            }
        }
}
