package st.loud.air.horn.prank.sound

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import st.loud.air.horn.prank.sound.ads.AppOpenApplication
import st.loud.air.horn.prank.sound.ads.GDPR
import st.loud.air.horn.prank.sound.ads.Platform
import st.loud.air.horn.prank.sound.ads.Yandex
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.SettingsApp
import st.loud.air.horn.prank.sound.objects.SpeedSound

/**
 * The host's part of a start, as a phone does it: Robolectric has made the manifest's Application;
 * the startup provider runs, and the launcher activity is found through the PackageManager and
 * launched. Process-wide objects are reset first, since one JVM runs every test as one process.
 */
object AppHost {
    const val PACKAGE = "st.loud.air.horn.prank.sound"

    fun reset() {
        SettingsApp.theme = 0
        setStatic(SettingsApp::class.java, "sharedPreferences", null)
        Content.favorites = mutableListOf()
        SpeedSound.currentSpeed = SpeedSound.SPEED_NORMAL
        PrankActivity.soundPlaying = false
        PrankActivity.prankVibration = false
        PrankActivity.prankFlash = false
        PrankActivity.timerLoop = true
        AppOpenApplication.isShowingAd = false
        AppOpenApplication.isLoadingAd = false
        setStatic(GDPR::class.java, "consent", 0)
        setStatic(Yandex::class.java, "isInitSdk", false)
        setStatic(Platform::class.java, "timeShowAds", 0L)
    }

    /** Sets a private static field: a Kotlin object's or companion's state. */
    fun setStatic(type: Class<*>, name: String, value: Any?) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE)

    @Suppress("UNCHECKED_CAST")
    fun start(): ActivityController<Activity> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$PACKAGE.androidx-startup")
        val intent = launcherIntent()
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(info.packageName, info.name)
        val activity = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
