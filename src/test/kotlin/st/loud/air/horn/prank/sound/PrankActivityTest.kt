/*
 * Tests the prank screen: the touch picture, the play button, sound selection, speed, vibration,
 * flash and favorites. Each test starts MainActivity, then opens PrankActivity for a card through
 * AppHost.openPrank. Sounds are marked loaded with AppHost.loaded before play counts are read.
 * Plays are counted per raw resource from the shadow of SoundPoolHandler.soundPool, and
 * AppHost.advance moves time forward so that loop repeats can be counted.
 * PrankActivity.soundPlaying and prankFlash are read as static members, so their state is shared
 * across the screen.
 */
package st.loud.air.horn.prank.sound

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.SystemClock
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import st.loud.air.horn.prank.sound.dialog.DialogSelectSpeed
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.SettingsApp
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler

@RunWith(RobolectricTestRunner::class)
class PrankActivityTest {
    private lateinit var main: MainActivity
    private lateinit var prank: PrankActivity

    @Before
    fun setUp() {
        AppHost.reset()
        main = AppHost.start().get() as MainActivity
    }

    private fun open(position: Int = 0) {
        prank = AppHost.openPrank(main, position).get()
    }

    /**
     * position picks the prank in Content.pranks and index picks the sound within it; sound(1) is
     * the second sound of the first prank.
     */
    private fun sound(index: Int, position: Int = 0) = Content.pranks[position].sounds[index]

    /**
     * Each entry is one SoundPool play of that raw resource together with its rate. The size
     * counts starts, loop repeats included.
     */
    private fun plays(index: Int) = shadowOf(SoundPoolHandler.soundPool).getResourcePlaybacks(sound(index).rawId)

    private fun click(id: Int) {
        prank.findViewById<View>(id).performClick()
        AppHost.idle()
    }

    private fun touch(action: Int) {
        val time = SystemClock.uptimeMillis()
        // Down and up use the same timestamps at point (10, 10) inside image_touch; only the
        // action differs between calls.
        prank.findViewById<View>(R.id.image_touch).dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
        AppHost.idle()
    }

    @Test
    fun tapOnCardOpensThatPrank() {
        open(3)
        assertEquals(prank.getString(Content.pranks[3].nameId), prank.findViewById<TextView>(R.id.toolbar_title).text)
    }

    @Test
    fun holdingThePicturePlaysTheFirstSoundUntilRelease() {
        open()
        AppHost.loaded(sound(0).rawId)
        touch(MotionEvent.ACTION_DOWN)
        // Pressing starts the first sound once at the normal rate of 1.
        assertEquals(1, plays(0).size)
        assertEquals(1f, plays(0)[0].rate)
        touch(MotionEvent.ACTION_UP)
        // Two loop periods pass after release with no new play, so release ends the repeat.
        AppHost.advance(sound(0).durationLoop * 2)
        assertEquals(1, plays(0).size)
    }

    @Test
    fun playLatchesAndRepeatsTheSoundUntilPressedAgain() {
        open()
        AppHost.loaded(sound(0).rawId)
        click(R.id.button_prank_play)
        // There is one play at the press and one more after a loop period, so durationLoop + 100
        // ms gives 2 plays.
        AppHost.advance(sound(0).durationLoop + 100)
        assertEquals(2, plays(0).size)
        click(R.id.button_prank_play)
        AppHost.advance(sound(0).durationLoop * 2)
        assertEquals(2, plays(0).size)
        // After the second press, no play is added across two loop periods and soundPlaying is
        // false.
        assertFalse(PrankActivity.soundPlaying)
    }

    @Test
    fun tapMakesASoundTheOnlyOneAndLongPressAddsOne() {
        open()
        AppHost.loaded(sound(0).rawId)
        click(R.id.button_prank_play)
        // Tapping the second sound while the first plays starts the second and stops the first,
        // whose streamId drops to 0.
        click(R.id.button_prank_sound_2)
        AppHost.loaded(sound(1).rawId)
        assertEquals(1, plays(1).size)
        assertEquals(0, sound(0).streamId)
        // A long press adds the third sound while the second keeps its stream.
        prank.findViewById<View>(R.id.button_prank_sound_3).performLongClick()
        AppHost.loaded(sound(2).rawId)
        assertEquals(1, plays(2).size)
        assertTrue(sound(1).streamId != 0)
        // One sound always stays selected: a tap on the only selected one changes nothing.
        click(R.id.button_prank_sound_2)
        click(R.id.button_prank_sound_3)
        AppHost.advance(sound(2).durationLoop + 100)
        // The third sound's plays grow by one per loop period, from 2 to 3, so it keeps looping
        // through both taps.
        assertEquals(2, plays(2).size)
        click(R.id.button_prank_sound_3)
        AppHost.advance(sound(2).durationLoop + 100)
        assertEquals(3, plays(2).size)
    }

    @Test
    fun pickedSpeedSetsTheButtonAndTheRate() {
        open()
        AppHost.loaded(sound(0).rawId)
        click(R.id.button_prank_speed)
        val dialog = prank.supportFragmentManager.fragments.filterIsInstance<DialogSelectSpeed>().single().dialog!!
        val list = dialog.findViewById<RecyclerView>(R.id.rv_speed)
        // There are 21 speed choices, and position 5 is the one labelled 1.5x.
        assertEquals(21, list.adapter!!.itemCount)
        list.scrollToPosition(5)
        AppHost.idle()
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        AppHost.idle()
        assertEquals("1.5x", prank.findViewById<TextView>(R.id.button_prank_speed).text)
        click(R.id.button_prank_play)
        // The next play uses the picked rate of 1.5.
        assertEquals(1.5f, plays(0).last().rate)
    }

    @Test
    fun vibrationRunsWhilePlaying() {
        open()
        val vibrator = shadowOf((prank.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator)
        click(R.id.button_prank_vibration)
        // Turning the toggle on does not vibrate by itself. Vibration starts with play and stops
        // with the second press.
        assertFalse(vibrator.isVibrating)
        click(R.id.button_prank_play)
        assertTrue(vibrator.isVibrating)
        click(R.id.button_prank_play)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun flashBlinksTheBackTorchWhilePlaying() {
        // A fake back camera with an available flash is registered as id "0" before the screen
        // opens, so the prank can find a torch.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        val cameras = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java))
        cameras.addCamera("0", camera)
        open()
        click(R.id.button_prank_flash)
        click(R.id.button_prank_play)
        assertTrue(cameras.getTorchMode("0"))
        // The torch is on when play starts and off 400 ms later, so it blinks rather than staying
        // lit.
        AppHost.advance(400)
        assertFalse(cameras.getTorchMode("0"))
        click(R.id.button_prank_play)
        // After play stops, the torch stays off for a full second.
        AppHost.advance(1000)
        assertFalse(cameras.getTorchMode("0"))
    }

    @Test
    fun noTorchShowsFlashNotFoundAndTheToggleFallsBack() {
        // No camera is registered here. Turning flash on therefore finds no torch, shows the
        // not-found text and leaves prankFlash false.
        open()
        click(R.id.button_prank_flash)
        assertNotNull(AppHost.shownText(prank, prank.getString(R.string.toast_flash_not_found)))
        assertFalse(PrankActivity.prankFlash)
    }

    @Test
    fun favoriteShowsInTheFavoritesGridAndIsLoadedAgain() {
        open(3)
        click(R.id.button_prank_favorites)
        prank.onBackPressedDispatcher.onBackPressed()
        // Hands the prank's result back to MainActivity as the app would on return, so the
        // favorites change reaches the main screen.
        shadowOf(main).receiveResult(prank.intent, shadowOf(prank).resultCode, null)
        main.findViewById<View>(R.id.toolbar_ic_favorites).performClick()
        // Waits a second so the favorites grid is open before card 0 is read.
        AppHost.advance(1000)
        val card = AppHost.card(main, 0, R.id.rv_prank_favorites)
        assertEquals(main.getString(Content.pranks[3].nameId), card.findViewById<TextView>(R.id.name).text)

        // After reset, Content.create rebuilds the lists from stored settings, which shows the
        // favorite was persisted. The fourth prank is then the only favorite, and the stored JSON
        // is [4].
        AppHost.reset()
        Content.create(main)
        assertEquals(listOf(Content.pranks[3]), Content.favorites)
        assertTrue(Content.pranks[3].favorites)
        assertEquals("[4]", SettingsApp.getSharedPreferences(main)!!.getString("KEY_JSON_FAVORITES", null))
    }

    @Test
    fun emptyFavoritesShowsASnackbar() {
        main.findViewById<View>(R.id.toolbar_ic_favorites).performClick()
        AppHost.idle()
        assertNotNull(AppHost.shownText(main, main.getString(R.string.toast_favorites_list_is_empty)))
    }
}
