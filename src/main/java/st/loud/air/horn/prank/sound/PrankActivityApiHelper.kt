/*
 * Wraps two platform calls: building an audio focus request for a given focus gain, and setting a
 * circular progress indicator's value with optional animation.
 */
package st.loud.air.horn.prank.sound

import android.media.AudioFocusRequest
import com.google.android.material.progressindicator.CircularProgressIndicator

internal object PrankActivityApiHelper {

    fun newAudioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder =
        AudioFocusRequest.Builder(focusGain)

    fun setProgress(indicator: CircularProgressIndicator, progress: Int, animate: Boolean) {
        indicator.setProgress(progress, animate)
    }
}
