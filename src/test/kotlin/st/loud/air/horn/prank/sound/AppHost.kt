package st.loud.air.horn.prank.sound

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import st.loud.air.horn.prank.sound.ads.AppOpenApplication
import st.loud.air.horn.prank.sound.ads.GDPR
import st.loud.air.horn.prank.sound.ads.Platform
import st.loud.air.horn.prank.sound.ads.Yandex
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.SettingsApp
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler
import st.loud.air.horn.prank.sound.objects.SpeedSound

/**
 * The host's part of a start, as a phone does it: Robolectric has made the manifest's Application;
 * the startup provider runs, and the launcher activity is found through the PackageManager and
 * launched. Process-wide objects are reset first, since one JVM runs every test as one process.
 */
object AppHost {
    const val PACKAGE = "st.loud.air.horn.prank.sound"
    const val FRAME = 17L

    fun reset() {
        // Frames run as the clock moves, as on a device: an endless animation never ends idle().
        ShadowChoreographer.setPaused(true)
        screens.clear()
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
        Platform.currentActivity = "TAG_ACTIVITY_MAIN"
        setStatic(AppInitializer::class.java, "sInstance", null)
        resetProcessLifecycle()
    }

    /**
     * ProcessLifecycleOwner outlives a test: it is put back as a new process has it, in the
     * background with only this test's Application observing it.
     */
    private fun resetProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = field(LifecycleRegistry::class.java, "observerMap").get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>
        observers.map { it.key }.filter { it !== RuntimeEnvironment.getApplication() }.forEach(registry::removeObserver)
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.currentState = Lifecycle.State.CREATED
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (name, value) -> field(owner.javaClass, name).set(owner, value) }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /** Sets a private static field: a Kotlin object's or companion's state. */
    fun setStatic(type: Class<*>, name: String, value: Any?) = field(type, name).set(null, value)

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE)

    @Suppress("UNCHECKED_CAST")
    fun start(): ActivityController<Activity> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$PACKAGE.androidx-startup")
        val intent = launcherIntent()
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(info.packageName, info.name)
        val activity = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup().also { screens += it.get(); idle() }
    }

    /** The activity in front, as the host's activity monitor reports it; the host draws it too. */
    fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single().also {
            if (it !in screens) screens += it
        }

    /**
     * Runs [action] with frames drawn at once: Robolectric's recreate() needs the window laid out
     * in the same idle. Only for a screen with no endless animation.
     */
    fun recreating(action: () -> Unit) {
        ShadowChoreographer.setPaused(false)
        try {
            action()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            ShadowChoreographer.setPaused(true)
        }
    }

    /** Runs what is due, and one frame: a layout pass holds back the messages behind it. */
    fun idle() = advance(FRAME)

    /** The screens launched here, which the host draws: MotionLayout moves only as it draws. */
    private val screens = mutableListOf<Activity>()

    /**
     * Moves the main looper's clock on frame by frame, running what falls due. MotionLayout times
     * its transitions by the real clock, so the host then draws until each one is at rest.
     */
    fun advance(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(FRAME, left)))
            left -= FRAME
        }
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val deadline = System.nanoTime() + 5_000_000_000L
        while (screens.any { !it.isDestroyed && moving(it.window.decorView) } && System.nanoTime() < deadline) {
            Thread.sleep(10)
            screens.filter { !it.isDestroyed }.forEach { it.window.decorView.draw(canvas) }
        }
    }

    private fun moving(view: View): Boolean = when (view) {
        is MotionLayout -> view.currentState == -1 || view.progress != view.targetPosition
        is ViewGroup -> (0 until view.childCount).any { moving(view.getChildAt(it)) }
        else -> false
    }

    /** The card at [position] of the main grid, scrolled into view. */
    fun card(activity: Activity, position: Int, grid: Int = R.id.rv_prank): View {
        val list = activity.findViewById<RecyclerView>(grid)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the card at [position] and launches the screen that the main screen asked for. */
    fun openPrank(main: Activity, position: Int): ActivityController<PrankActivity> {
        card(main, position).performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(PrankActivity::class.java, intent).setup().also { screens += it.get(); idle() }
    }

    /** The view on [activity]'s screen that shows [text], such as a snackbar's, or null. */
    fun shownText(activity: Activity, text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    /** The device's part of a SoundPool load: it reports the raw resource as loaded. */
    fun loaded(rawId: Int) {
        shadowOf(SoundPoolHandler.soundPool).notifyResourceLoaded(rawId, true)
        idle()
    }
}
