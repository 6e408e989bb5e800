/*
 * Loops an animator set by starting it again from its own end callback.
 */
package st.loud.air.horn.prank.sound

import android.animation.Animator
import android.animation.AnimatorSet

/**
 * Restarts [animatorSet] while a sound is playing, otherwise resets the views of [activity].
 */
class PrankAnimatorListener(
    private val animatorSet: AnimatorSet,
    private val activity: PrankActivity,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The static flag is read at each end, so clearing it lets the current run finish before
        // the views are reset; start, repeat and cancel do nothing.
        if (PrankActivity.soundPlaying) {
            animatorSet.start()
        } else {
            activity.resetViewPosition()
        }
    }
}
