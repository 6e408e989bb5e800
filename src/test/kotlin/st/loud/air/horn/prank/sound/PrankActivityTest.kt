package st.loud.air.horn.prank.sound

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler

@RunWith(RobolectricTestRunner::class)
class PrankActivityTest {
    @Before
    fun setUp() = AppHost.reset()

    private fun touch(view: android.view.View, action: Int) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
    }

    @Test
    fun tapOnCardOpensThatPrank() {
        val main = AppHost.start().get()
        val prank = AppHost.openPrank(main, 3).get()
        assertEquals(prank.getString(Content.pranks[3].nameId), prank.findViewById<TextView>(R.id.toolbar_title).text)
    }

    @Test
    fun holdingThePicturePlaysTheFirstSoundUntilRelease() {
        val main = AppHost.start().get()
        val prank = AppHost.openPrank(main, 0).get()
        val sound = Content.pranks[0].sounds[0]
        AppHost.loaded(sound.rawId)
        touch(prank.findViewById(R.id.image_touch), MotionEvent.ACTION_DOWN)
        AppHost.idle()
        val played = shadowOf(SoundPoolHandler.soundPool).getResourcePlaybacks(sound.rawId)
        assertEquals(1, played.size)
        assertEquals(1f, played[0].rate)
        touch(prank.findViewById(R.id.image_touch), MotionEvent.ACTION_UP)
        AppHost.advance(sound.durationLoop * 2)
        assertEquals(1, shadowOf(SoundPoolHandler.soundPool).getResourcePlaybacks(sound.rawId).size)
    }
}
