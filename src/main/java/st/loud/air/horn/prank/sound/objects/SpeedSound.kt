/*
 * Holds the current playback speed and derives timing and labels from it. Delays scale by 1/speed,
 * and labels keep only as many decimals as each preset needs.
 */
package st.loud.air.horn.prank.sound.objects

import java.util.Locale

object SpeedSound {

    const val DELAY_MILLIS_NORMAL = 340L // 340 milliseconds is the default value
    const val SPEED_NORMAL: Float = 1.0F // this is the standard value for speed

    var currentSpeed : Float = SPEED_NORMAL

    val SPEED_OPTIONS = listOf(
        2.0F, 1.9F, 1.8F, 1.7F, 1.6F, 1.5F, 1.4F, 1.3F, 1.2F, 1.1F, 1.0F,
        0.95F, 0.9F, 0.85F, 0.8F, 0.75F, 0.7F,
        0.65F, 0.6F, 0.55F, 0.5F)

    fun isNormalSpeed() : Boolean {
        return currentSpeed == SPEED_NORMAL
    }

    /**
     * A base of 340 at speed 2.0 gives 170 ms, and at 0.5 gives 680 ms; toLong truncates any
     * fraction.
     */
    fun calculateDelayMillis(baseDelayMillis: Long) : Long {
        return if (!isNormalSpeed()) {
            (baseDelayMillis * (1.0f / currentSpeed)).toLong()
        }
        else {
            baseDelayMillis
        }
    }

    fun formatSpeedText(speed: Float): String {
        val format = getSpeedFormat(speed)
        return String.format(Locale.getDefault(), format, speed) + "x"
    }

    /**
     * 1.0 shows as "1x", 1.5 as "1.5x" and 0.75 as "0.75x"; under the default locale the decimal
     * separator may be a comma.
     */
    private fun getSpeedFormat(speed: Float): String {
        return when {
            speed in setOf(0.5F, 0.6F, 0.7F, 0.8F, 0.9F, 1.1F, 1.2F, 1.3F, 1.4F, 1.5F, 1.6F, 1.7F, 1.8F, 1.9F) -> "%.1f"
            speed == 1.0F || speed == 2.0F -> "%.0f"
            else -> "%.2f"
        }
    }
}
