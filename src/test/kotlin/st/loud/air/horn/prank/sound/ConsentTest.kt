/*
 * Checks the GDPR consent flow by launching the app through AppHost, either under a German locale
 * or under the default one. Under the German locale the first start shows a consent dialog that
 * cannot be cancelled, and no banner is added until the positive button is pressed, which stores 1
 * under KEY_PERSONALIZED. Under the default locale no dialog appears and 1 is stored at once. The
 * last test checks that the privacy-policy screen's icon reopens the same dialog.
 */
package st.loud.air.horn.prank.sound

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import st.loud.air.horn.prank.sound.ads.GDPR
import st.loud.air.horn.prank.sound.objects.SettingsApp

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @Before
    fun setUp() = AppHost.reset()

    @Test
    @Config(qualifiers = "de-rDE")
    fun firstStartInAGdprCountryAsksAndYesStartsAds() {
        val main = AppHost.start().get() as MainActivity
        val consent = main.supportFragmentManager.findFragmentByTag("TAG_CONSENT_DIALOG") as GDPR.GdprDialogFragment
        // The dialog must not be dismissible without an answer.
        assertFalse(consent.isCancelable)
        val banner = main.findViewById<LinearLayout>(R.id.include_ad)
        // No banner is added while consent is pending.
        assertEquals(0, banner.childCount)
        (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        assertEquals(1, SettingsApp.getSharedPreferences(main)!!.getInt(GDPR.KEY_PERSONALIZED, 0))
        // After the positive answer, the banner appears in the same container.
        assertEquals(1, banner.childCount)
    }

    @Test
    fun elsewherePersonalizedIsSavedWithoutAsking() {
        val main = AppHost.start().get() as MainActivity
        assertNull(main.supportFragmentManager.findFragmentByTag("TAG_CONSENT_DIALOG"))
        // 1 is stored without any dialog being shown.
        assertEquals(1, SettingsApp.getSharedPreferences(main)!!.getInt(GDPR.KEY_PERSONALIZED, 0))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun privacyPolicyIconReopensTheConsentDialogInAGdprCountry() {
        AppHost.start()
        // The policy screen is built directly after start(), so the app's startup has already run.
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val icon = policy.findViewById<View>(R.id.toolbar_ic_privacy)
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        AppHost.idle()
        assertTrue(policy.supportFragmentManager.findFragmentByTag("TAG_CONSENT_DIALOG") is GDPR.GdprDialogFragment)
    }
}
