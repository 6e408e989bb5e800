/*
 * Checks two settings rules without any activity: each stored theme code loads as its theme, and
 * the device data line names the maker only once.
 */
package st.loud.air.horn.prank.sound

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import st.loud.air.horn.prank.sound.objects.DeviceData
import st.loud.air.horn.prank.sound.objects.SettingsApp

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppHost.reset()

    @Test
    fun storedThemeCodeMapsToItsThemeAndAnUnknownOneToBlue() {
        // The list index is the stored code. Codes 0 to 7 map to eight themes in order, and code
        // 8, outside that range, loads Blue just as code 4 does.
        val themes = listOf(
            R.style.Theme_SoundsFunny_Red, R.style.Theme_SoundsFunny_Pink, R.style.Theme_SoundsFunny_Purple,
            R.style.Theme_SoundsFunny_Indigo, R.style.Theme_SoundsFunny_Blue, R.style.Theme_SoundsFunny_Teal,
            R.style.Theme_SoundsFunny_Green, R.style.Theme_SoundsFunny_BlueGray, R.style.Theme_SoundsFunny_Blue,
        )
        themes.forEachIndexed { code, theme ->
            SettingsApp.getSharedPreferences(context)!!.edit().putInt("KEY_SETTINGS_THEME", code).commit()
            SettingsApp.load(context)
            assertEquals(theme, SettingsApp.theme)
        }
    }

    @Test
    fun deviceDataNamesTheMakerOnce() {
        // A maker whose name already opens the model is not repeated. A lower-case maker is
        // capitalised and placed before the model.
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Google Pixel 8")
        assertTrue(DeviceData(context).get().contains(": Google Pixel 8, "))
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setModel("SM-G991B")
        assertTrue(DeviceData(context).get().contains(": Samsung SM-G991B, "))
    }
}
