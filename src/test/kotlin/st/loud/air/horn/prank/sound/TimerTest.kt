/*
 * Tests the timer panel of the prank screen: setting the time, the countdown, sound slots and
 * their dialogs, loop and vibration, focus loss and the time limits. setUp opens the first prank,
 * marks its first sound loaded, opens the timer and waits a second for the panel to open. The
 * timer then shows 00:15, with slot 0 holding that first sound. Slots are filled through
 * DialogSelectSound, and plays are counted per prank and sound from the shadow of
 * SoundPoolHandler.soundPool.
 */
package st.loud.air.horn.prank.sound

import android.content.Context
import android.content.DialogInterface
import android.media.AudioManager
import android.os.SystemClock
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import st.loud.air.horn.prank.sound.dialog.DialogSelectSound
import st.loud.air.horn.prank.sound.content.Timer
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler

@RunWith(RobolectricTestRunner::class)
class TimerTest {
    private lateinit var prank: PrankActivity

    @Before
    fun setUp() {
        AppHost.reset()
        prank = AppHost.openPrank(AppHost.start().get(), 0).get()
        AppHost.loaded(sound(0, 0).rawId)
        click(R.id.toolbar_ic_timer)
        AppHost.advance(1000)
    }

    /**
     * Takes the prank position first and the sound index second; sound(1, 2) is the third sound of
     * the second prank.
     */
    private fun sound(position: Int, index: Int) = Content.pranks[position].sounds[index]

    private fun plays(position: Int, index: Int) =
        shadowOf(SoundPoolHandler.soundPool).getResourcePlaybacks(sound(position, index).rawId)

    private fun click(id: Int) {
        prank.findViewById<View>(id).performClick()
        AppHost.idle()
    }

    /**
     * Each tap is a down, an idle and an up with equal timestamps, so it counts as one short press
     * and never as a hold.
     */
    private fun tap(id: Int, times: Int) = repeat(times) {
        val button = prank.findViewById<View>(id)
        val time = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        AppHost.idle()
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun display() = prank.findViewById<TextView>(R.id.timer_countdown).text.toString()

    private fun slotDialog(slot: Int): AlertDialog {
        // Tapping a slot card opens its DialogSelectSound; single() fails if no such dialog or
        // more than one is open.
        AppHost.card(prank, slot, R.id.timer_rv_sound_select).performClick()
        AppHost.idle()
        return prank.supportFragmentManager.fragments.filterIsInstance<DialogSelectSound>().single().dialog as AlertDialog
    }

    /**
     * slot is the timer slot, position is the prank row in the dialog list, and button is which of
     * that row's sound buttons to press. The choice is confirmed with the positive button.
     */
    private fun choose(slot: Int, position: Int, button: Int) {
        val dialog = slotDialog(slot)
        val list = dialog.findViewById<RecyclerView>(R.id.rv_timer_sound_select)!!
        list.scrollToPosition(position)
        AppHost.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(button).performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
    }

    @Test
    fun countdownReachesZeroAndPlaysTheTimerSound() {
        assertEquals("00:15", display())
        // Each seconds-minus tap takes off one second: 15 - 12 = 3.
        tap(R.id.timer_button_seconds_minus, 12)
        assertEquals("00:03", display())
        click(R.id.timer_button_switch)
        // The play button stays locked while the countdown runs.
        assertFalse(prank.findViewById<View>(R.id.timer_button_play).isClickable)
        AppHost.advance(1500)
        // At 1.5 s into a 3 s count, the display reads 00:02.
        assertEquals("00:02", display())
        AppHost.advance(2000)
        assertEquals("00:00", display())
        // At 3.5 s the display reads 00:00 but the sound has not played yet. It plays within the
        // next second, and play is unlocked again.
        assertEquals(0, plays(0, 0).size)
        AppHost.advance(1000)
        assertEquals(1, plays(0, 0).size)
        assertTrue(prank.findViewById<View>(R.id.timer_button_play).isClickable)
    }

    @Test
    fun startAtZeroAsksToSetTheTimer() {
        // Fifteen taps bring 00:15 down to 00:00, so starting the timer shows the set-timer text.
        tap(R.id.timer_button_seconds_minus, 15)
        click(R.id.timer_button_switch)
        assertNotNull(AppHost.shownText(prank, prank.getString(R.string.toast_set_timer)))
    }

    @Test
    fun leavingWhileCountingAsksFirst() {
        click(R.id.timer_button_switch)
        // Leaving mid-count shows a confirm dialog and the panel stays open. The positive button
        // then closes the panel, seen as the MotionLayout returning to its start state.
        click(R.id.toolbar_ic_back)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(R.id.end, prank.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.activity_prank).currentState)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.advance(1000)
        assertEquals(R.id.start, prank.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.activity_prank).currentState)
    }

    @Test
    fun chosenSoundFillsTheSlotAndPlaysWithTheOthers() {
        // Slot 1 gets the third sound of the second prank. Play then starts slot 0's sound and
        // this one, once each.
        choose(1, 1, R.id.button_select_sound_3)
        click(R.id.timer_button_play)
        AppHost.loaded(sound(1, 2).rawId)
        assertEquals(1, plays(0, 0).size)
        assertEquals(1, plays(1, 2).size)
    }

    @Test
    fun clearEmptiesASlot() {
        choose(1, 1, R.id.button_select_sound_3)
        // The negative button clears slot 1, so only slot 0's sound plays.
        slotDialog(1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.idle()
        click(R.id.timer_button_play)
        AppHost.advance(100)
        assertEquals(1, plays(0, 0).size)
        assertEquals(0, plays(1, 2).size)
    }

    @Test
    fun withoutLoopASoundPlaysOnceThenPlayAndEffectsReset() {
        // One click on loop switches looping off for this test, and one click on vibration
        // switches it on.
        click(R.id.timer_button_loop)
        click(R.id.timer_button_vibration)
        val vibrator = shadowOf((prank.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator)
        click(R.id.timer_button_play)
        assertTrue(vibrator.isVibrating)
        AppHost.advance(sound(0, 0).durationLoop * 3)
        // Over three loop periods the sound plays only once. After that, soundPlaying is false and
        // the vibration has stopped.
        assertEquals(1, plays(0, 0).size)
        assertFalse(PrankActivity.soundPlaying)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun transientFocusLossStopsPlaybackAndTheCountdown() {
        click(R.id.timer_button_switch)
        val audio = shadowOf(prank.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // Calls the listener of the last focus request directly, as the system would on a
        // transient loss.
        audio.lastAudioFocusRequest.audioFocusRequest.onAudioFocusChangeListener
            .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        AppHost.advance(3000)
        // Three seconds later the display still reads 00:15 and play is clickable, so the
        // countdown is not running.
        assertEquals("00:15", display())
        assertTrue(prank.findViewById<View>(R.id.timer_button_play).isClickable)
    }

    @Test
    fun timeStaysWithinZeroAndFifteenMinutes() {
        tap(R.id.timer_button_seconds_minus, 15)
        // At 00:00 both minus buttons are disabled. The following 60 seconds-plus taps carry into
        // one minute, which enables minutes-minus.
        assertEquals("00:00", display())
        assertFalse(prank.findViewById<View>(R.id.timer_button_seconds_minus).isEnabled)
        assertFalse(prank.findViewById<View>(R.id.timer_button_minutes_minus).isEnabled)
        tap(R.id.timer_button_seconds_plus, 60)
        assertEquals("01:00", display())
        assertTrue(prank.findViewById<View>(R.id.timer_button_minutes_minus).isEnabled)
        tap(R.id.timer_button_minutes_plus, 14)
        // Fourteen more minutes reach the 15:00 cap, where both plus buttons are disabled.
        assertEquals("15:00", display())
        assertFalse(prank.findViewById<View>(R.id.timer_button_minutes_plus).isEnabled)
        assertFalse(prank.findViewById<View>(R.id.timer_button_seconds_plus).isEnabled)
    }

    @Test
    fun aTimeSetAtOnceEnablesTheButtonsItAllows() {
        fun setTo(minutes: Long, shown: String) {
            // Sets Timer.duration directly instead of by taps. For 5 minutes that is 301 000 ms,
            // which displays as 05:00 after one timerTick.
            Timer.duration = minutes * 60_000L + 1000L
            prank.timerTick()
            assertEquals(shown, display())
        }
        tap(R.id.timer_button_seconds_minus, 15)
        setTo(5, "05:00")
        // From 00:00, a direct jump to 05:00 must enable both minus buttons.
        assertTrue(prank.findViewById<View>(R.id.timer_button_minutes_minus).isEnabled)
        assertTrue(prank.findViewById<View>(R.id.timer_button_seconds_minus).isEnabled)
        // Ten minutes-plus taps take 05:00 to 15:00 and disable the plus buttons. Setting 03:00
        // directly must enable them again.
        tap(R.id.timer_button_minutes_plus, 10)
        setTo(3, "03:00")
        assertTrue(prank.findViewById<View>(R.id.timer_button_minutes_plus).isEnabled)
        assertTrue(prank.findViewById<View>(R.id.timer_button_seconds_plus).isEnabled)
    }

    @Test
    fun aNewSlotStartsOnTheFirstPranksNextFreeSound() {
        // Confirming slots 1 and 2 without picking anything fills them with the first prank's
        // second and third sounds, the ones slot 0 does not hold.
        slotDialog(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        slotDialog(2).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
        AppHost.loaded(sound(0, 1).rawId)
        AppHost.loaded(sound(0, 2).rawId)
        click(R.id.timer_button_play)
        assertEquals(1, plays(0, 1).size)
        assertEquals(1, plays(0, 2).size)
    }

    @Test
    fun aSoundTakenByAnotherSlotIsDisabled() {
        // Row 0 lists the first prank. Its first sound button is unclickable because slot 0 holds
        // that sound, while the other two buttons stay free.
        val list = slotDialog(1).findViewById<RecyclerView>(R.id.rv_timer_sound_select)!!
        AppHost.idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertFalse(row.findViewById<View>(R.id.button_select_sound_1).isClickable)
        assertTrue(row.findViewById<View>(R.id.button_select_sound_2).isClickable)
        assertTrue(row.findViewById<View>(R.id.button_select_sound_3).isClickable)
    }
}
