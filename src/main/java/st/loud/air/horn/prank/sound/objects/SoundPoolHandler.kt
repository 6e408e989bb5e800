/*
 * Wraps one shared SoundPool for media playback, allowing up to 6 streams at once, plus a
 * main-thread Handler. create must run before setListener or loadSound, because soundPool is
 * lateinit and throws if read before it is set.
 */
package st.loud.air.horn.prank.sound.objects

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper

object SoundPoolHandler {
    lateinit var soundPool: SoundPool
    var handler: Handler? = null

    fun create() {
        handler = Handler(Looper.getMainLooper())

        val audioAtt: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA )
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        soundPool = SoundPool.Builder().setAudioAttributes(audioAtt)
            .setMaxStreams(6)
            .build()
    }

    fun setListener(listener: SoundPool.OnLoadCompleteListener) {
        soundPool.setOnLoadCompleteListener(listener)
    }

    /**
     * Returns the pool's sound ID at priority 1; loading finishes asynchronously and is reported
     * to the listener set earlier.
     */
    fun loadSound(context: Context, rawId: Int) : Int {
        return soundPool.load(context, rawId, 1)
    }
}
