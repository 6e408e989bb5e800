/*
 * Holds one shared shrink-and-restore scale animation and builds reversing property animators for
 * views. create must run before scaleButton is used, or its duration and repeat settings are not
 * applied.
 */
package st.loud.air.horn.prank.sound.objects

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object Anim {

    /**
     * Scales from full size to 80% around the view's centre; this single instance is shared by all
     * users of the object.
     */
    val scaleButton = ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)

    fun create() {
        scaleButton.duration = 100L
        scaleButton.repeatMode = Animation.REVERSE
        scaleButton.repeatCount = 1
    }
//--------------------------------------------------------------------------------------------------

    fun objectAnimator(
        view: View,
        propertyName: String,
        valueStart: Float,
        valueEnd: Float
    ): ObjectAnimator {
        val result = ObjectAnimator.ofFloat(view, propertyName, valueStart, valueEnd)
        // REVERSE with repeatCount 1 plays start to end and then end to start once, so the
        // property finishes back at valueStart.
        result.repeatMode = ValueAnimator.REVERSE
        result.repeatCount = 1
        return result
    }
//--------------------------------------------------------------------------------------------------
}
