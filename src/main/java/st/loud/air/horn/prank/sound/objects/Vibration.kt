/*
 * Drives the device vibrator in a repeating on/off pattern whose timing follows SpeedSound,
 * choosing the vibrate call by API level. The vibrator, and on API 26 to 32 the alarm audio
 * attributes, are resolved once at construction, and switch starts or cancels the waveform. A
 * screen-off receiver restarts the pattern while PrankActivity reports that a prank with vibration
 * is playing. registerReceiver and unregisterReceiver must be called in pairs on the same context.
 */
package st.loud.air.horn.prank.sound.objects

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Display
import androidx.core.content.ContextCompat
import st.loud.air.horn.prank.sound.PrankActivity

class Vibration (val context: Context) {
    private var vibrator: Vibrator? = null
    private var audioAttributes : AudioAttributes? = null

    init {
        initVibrator()
        initAudioAttributes()
    }

    // 340 milliseconds is the default value
    private fun getVibratePattern() : LongArray {
        val calculateDelayMillis = SpeedSound.calculateDelayMillis(SpeedSound.DELAY_MILLIS_NORMAL)
        // The pattern waits 0, vibrates for d, then pauses for d. At speed 2.0, d is 170 ms, so
        // each cycle lasts 340 ms. The speed is read on every call, so a new speed takes effect on
        // the next switch(true).
        return longArrayOf(0L, calculateDelayMillis, calculateDelayMillis)
    }

    /**
     * @param on - control vibration here
     * */
    fun switch(on: Boolean) {
        // On devices without a vibrator, both starting and cancelling do nothing.
        if (vibrator?.hasVibrator() == true) {
            if (on) {
                when {
                    // For android 13 and more
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        val myVibrationAttributes =
                            VibrationAttributes.createForUsage(VibrationAttributes.USAGE_ALARM)
                        // Repeat index 0 loops the whole pattern until cancel is called.
                        vibrator?.vibrate(
                            VibrationEffect.createWaveform(getVibratePattern(), 0),
                            myVibrationAttributes
                        )
                    }

                    // For android 8.0 Oreo and more, with using audioAttributes
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        vibrator?.vibrate(
                            VibrationEffect.createWaveform(getVibratePattern(), 0),
                            audioAttributes
                        )
                    }

                    // For android below 8.0
                    else -> {
                        vibrator?.vibrate(getVibratePattern(), 0, null)
                    }
                }
            } else {
                vibrator?.cancel()
            }
        }
    }

    private fun initVibrator() {
        // API 31 and later get the default vibrator through VibratorManager; older versions use
        // the deprecated direct service.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    private fun initAudioAttributes() {
        // Outside API 26 to 32, audioAttributes stays null: newer versions use
        // VibrationAttributes, and older ones pass null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
        }
    }

    fun registerReceiver() {
        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        ContextCompat.registerReceiver(
            context, vibrateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(vibrateReceiver)
    }

    /**
     * Restarts the vibration when the screen turns off while a prank with vibration
     * is playing and the default display is off.
     * */
    private val vibrateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            if (Intent.ACTION_SCREEN_OFF == intent.action) {
                if (PrankActivity.prankVibration && PrankActivity.soundPlaying) {
                    val dm: DisplayManager? =
                        ContextCompat.getSystemService(
                            context,
                            DisplayManager::class.java
                        )

                    val display: Display? = dm?.getDisplay(Display.DEFAULT_DISPLAY)

                    // The pattern restarts only when the default display reports STATE_OFF; a null
                    // DisplayManager or display skips the restart. switch(true) starts the pattern
                    // over at the current speed.
                    if (display != null && display.state == Display.STATE_OFF) {
                        switch(true) // Execute vibration
                    }
                }
            }
        }
    }
}
