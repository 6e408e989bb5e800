/*
 * Robolectric tests drive each navigation drawer item of MainActivity and check what it opens: the
 * theme list, the information screens, the feedback mail, sharing, rating and the store pages of
 * other apps. Each test starts with a fresh MainActivity from setUp. It picks an item through
 * pick, then reads either the newest dialog fragment or the next intent the activity started. The
 * theme test follows the activity through its recreation, so main is replaced by the resumed
 * instance before any further checks.
 */
package st.loud.air.horn.prank.sound

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import st.loud.air.horn.prank.sound.objects.SettingsApp

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * Reassigned in the theme test, since choosing a theme recreates the activity and the old
     * instance no longer shows the screen.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppHost.reset()
        main = AppHost.start().get() as MainActivity
    }

    private fun pick(item: Int) {
        // Triggers the menu item as if it were tapped in the drawer. AppHost.idle() follows, so
        // the item's work has run before the caller asserts.
        main.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(item, 0)
        AppHost.idle()
    }

    /**
     * Takes the last DialogFragment in the fragment manager, which is the one the latest pick
     * added; the cast fails if that dialog is not an AlertDialog.
     */
    private fun dialog(): AlertDialog =
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog

    /**
     * Each call takes the next queued started intent from the shadow, so two calls return two
     * different intents.
     */
    private fun started(): Intent = shadowOf(main).nextStartedActivity

    /**
     * Scrolls first because the RecyclerView only binds rows near the visible area, and
     * findViewHolderForAdapterPosition returns null for an unbound position.
     */
    private fun themeRow(position: Int): View {
        val list = dialog().findViewById<RecyclerView>(R.id.rv_theme)!!
        list.scrollToPosition(position)
        AppHost.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pickedThemeIsSavedAndTheScreenComesBackInIt() {
        pick(R.id.nav_themes)
        // The click runs inside AppHost.recreating because picking a theme recreates the activity.
        // Row 5 is saved as code 5, which the settings rules map to Teal.
        AppHost.recreating { themeRow(5).findViewById<View>(R.id.theme_name).performClick() }
        assertEquals(5, SettingsApp.getSharedPreferences(main)!!.getInt("KEY_SETTINGS_THEME", -1))
        main = AppHost.resumed() as MainActivity
        assertEquals(R.style.Theme_SoundsFunny_Teal, shadowOf(main).callGetThemeResId())
        pick(R.id.nav_themes)
        (0 until 8).forEach {
            val mark = themeRow(it).findViewById<View>(R.id.theme_select)
            // Exactly one of the eight rows, the saved one at position 5, shows its check mark;
            // every other row must hide it.
            assertEquals(it == 5, mark.visibility == View.VISIBLE)
        }
    }

    /**
     * Shared flow for the information dialog. item is the list position, screen is the activity it
     * must start for a result, and text is a string that screen must show.
     */
    private fun information(item: Int, screen: Class<out Activity>, text: Int) {
        pick(R.id.nav_information)
        dialog().listView.performItemClick(null, item, item.toLong())
        AppHost.idle()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(screen.name, intent.component!!.className)
        // Builds the target screen from the very intent that was started, so its extras reach it
        // as they would in the app.
        val opened = Robolectric.buildActivity(screen, intent).setup().get()
        assertTrue(AppHost.shownText(opened, opened.getString(text)) != null)
        // The toolbar back icon must finish the opened screen.
        opened.findViewById<View>(R.id.toolbar_ic_back).performClick()
        assertTrue(opened.isFinishing)
    }

    @Test
    fun informationOpensThePrivacyPolicy() =
        information(0, PrivacyPolicyActivity::class.java, R.string.privacy_policy)

    @Test
    fun informationOpensTheLicenses() =
        information(1, LicensesActivity::class.java, R.string.information_licenses)

    @Test
    fun feedbackSendsTheTypedTextWithTheDeviceData() {
        pick(R.id.nav_feedback)
        // dialog() looks the dialog up again at each step. The typed text must come back at the
        // start of the mail body.
        dialog().findViewById<TextInputLayout>(R.id.text_field)!!.editText!!.setText("Louder please")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        val mail = started()
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is the typed text, two blank lines, a "--" line, then the device-data heading
        // string.
        assertTrue(text.startsWith("Louder please\n\n\n--\n" + main.getString(R.string.feedback_device_data)))
        // The selector's mailto data limits which apps can take the send intent to mail apps,
        // while the address itself travels in EXTRA_EMAIL.
        assertEquals("mailto:support@mail.example", mail.selector!!.data.toString())
    }

    @Test
    fun shareOffersTheAppNameAndStoreLink() {
        pick(R.id.nav_share_app)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT. Its text is the app name, a
        // newline, and the store page link ending in AppHost.PACKAGE.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(main.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + AppHost.PACKAGE, text)
    }

    @Test
    fun rateOpensThisAppsStorePage() {
        pick(R.id.nav_rate_app)
        val view = started()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + AppHost.PACKAGE, view.dataString)
    }

    /**
     * item is the drawer entry, and name and about are the strings the dialog must show. pkg is
     * the string holding the package whose store page the positive button opens.
     */
    private fun otherApp(item: Int, name: Int, about: Int, pkg: Int) {
        pick(item)
        assertEquals(main.getString(name), dialog().findViewById<TextView>(R.id.app_ads_name)!!.text)
        assertEquals(main.getString(about), dialog().findViewById<TextView>(R.id.app_ads_about)!!.text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getString(pkg), started().dataString)
    }

    @Test
    fun sirensItemShowsThatAppAndOpensItsStorePage() =
        otherApp(R.id.nav_ads_app_sirens, R.string.ads_app_name_sirens, R.string.ads_app_about_sirens, R.string.ads_app_package_sirens)

    @Test
    fun fartItemShowsThatAppAndOpensItsStorePage() =
        otherApp(R.id.nav_ads_app_fart, R.string.ads_app_name_fart, R.string.ads_app_about_fart, R.string.ads_app_package_fart)

    @Test
    fun withNoAppForAnIntentATellsApplicationNotFound() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity can take, so the rate item meets the no-app case.
        shadowOf(main.application).checkActivities(true)
        pick(R.id.nav_rate_app)
        assertEquals(main.getString(R.string.toast_application_not_found), ShadowToast.getTextOfLatestToast())
    }
}
