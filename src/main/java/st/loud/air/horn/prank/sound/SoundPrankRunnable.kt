/*
 * Plays a sound at the current speed, stores the returned stream id in the sound, and reposts
 * itself after the loop delay. It repeats until removed from the handler, and plays only once if
 * the handler is null.
 */
package st.loud.air.horn.prank.sound

import st.loud.air.horn.prank.sound.content.Sound
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler
import st.loud.air.horn.prank.sound.objects.SpeedSound

class SoundPrankRunnable(private val sound: Sound) : Runnable {

    override fun run() {
        sound.streamId = SoundPoolHandler.soundPool.play(
            sound.sampleId, 1.0f, 1.0f, 1, 0, SpeedSound.currentSpeed
        )
        val delayMillis = SpeedSound.calculateDelayMillis(sound.durationLoop)
        SoundPoolHandler.handler?.postDelayed(
            this, delayMillis
        )
    }
}
