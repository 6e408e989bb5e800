/*
 * Runs a timer sound loop: each run either plays the sound and reposts itself after the loop
 * delay, or stops this sound once it has played and timer looping is off.
 */
package st.loud.air.horn.prank.sound

import st.loud.air.horn.prank.sound.content.Sound
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler
import st.loud.air.horn.prank.sound.objects.SpeedSound

class SoundTimerRunnable internal constructor(
    private val sound: Sound,
    private val activity: PrankActivity
) : Runnable {

    override fun run() {
        // Sound already played once and the timer does not loop: stop it
        if (sound.streamId != 0 && !PrankActivity.timerLoop) {
            SoundPoolHandler.handler?.removeCallbacks(this)
            sound.streamId = 0
            // A zero streamId marks a stopped sound; while any other timer sound is nonzero, this
            // return leaves the shared playing state untouched, so only the last sound to stop
            // resets the UI.
            activity.soundsTimer.forEach {
                if (it != null && it.sound.streamId != 0) return
            }

            PrankActivity.soundPlaying = false
            activity.setButtonImage(R.id.timer_button_play)
            activity.specialEffects(false)
        } else {
            sound.streamId =
                SoundPoolHandler.soundPool.play(
                    sound.sampleId, 1.0f, 1.0f, 1, 0, SpeedSound.currentSpeed
                )
            val delayMillis = SpeedSound.calculateDelayMillis(sound.durationLoop)
            SoundPoolHandler.handler?.postDelayed(
                this, delayMillis
            )
        }
    }

}
