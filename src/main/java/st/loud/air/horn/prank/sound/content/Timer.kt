/*
 * Lets the user set a countdown length of up to 15:00 with four press-and-hold buttons. It keeps
 * that length in milliseconds in the shared companion field duration. A touch down starts a
 * Runnable on the Handler that steps the minutes or seconds, redraws the MM:SS text, re-checks
 * which buttons may be used and reposts itself with a delay that shortens as the hold goes on.
 * Lifting or cancelling the touch removes that Runnable. While timerRun is true, each step also
 * moves the progress bar and can raise its maximum.
 */
package st.loud.air.horn.prank.sound.content

import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.databinding.ActivityPrankTimerBinding
import st.loud.air.horn.prank.sound.objects.SpeedSound

/**
 * Holds the minute and second fields and the companion duration in step, and each step changes
 * both. If handler is null, a touch sets its press flag but nothing is posted, so no step runs.
 */
@Suppress("DEPRECATION")
class Timer(private val binding: ActivityPrankTimerBinding, private val handler: Handler?) :
    View.OnTouchListener {
    /**
     * Read only by setProgressIndicatorClickButton; while false, button steps leave the progress
     * bar alone.
     */
    var timerRun: Boolean = false
    /**
     * Written only when a step pushes duration past the bar's current maximum.
     */
    var indicatorMax: Int = 0
    /**
     * Whole seconds of duration as of the last setTime call; button steps do not update it.
     */
    var durationSeconds: Int = 0
    private var minutes = 0
    private var seconds = 0
    private var pushButtonMinutesPlus = false
    private var pushButtonMinutesMinus = false
    private var pushButtonSecondsPlus = false
    private var pushButtonSecondsMinus = false
    /**
     * Steps made during the current hold, reset on each accepted touch down; speedChangeTime reads
     * it to pick the repeat delay.
     */
    private var speedChangeSteps = 0

    /**
     * Fields and text must come from duration before blockTimeButtons runs, since it decides
     * enablement from minutes and seconds.
     */
    init {
        initView()
        setSpeedText()
        setTime()
    }

    /**
     * Handles all four time buttons through this one listener.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val idButton = v?.id
        val actionButton = event?.action

        when (idButton) {
            R.id.timer_button_minutes_plus -> if (actionButton == MotionEvent.ACTION_DOWN) {
                // A touch down is ignored while any other time button is held, so at most one
                // repeat Runnable runs at a time.
                if (!pushButtonMinutesMinus && !pushButtonSecondsPlus && !pushButtonSecondsMinus) {
                    speedChangeSteps = 0
                    pushButtonMinutesPlus = true
                    handler?.post(runnableButtonMinutesPlus)
                }

            } else if (actionButton == MotionEvent.ACTION_CANCEL || actionButton == MotionEvent.ACTION_UP) {
                pushButtonMinutesPlus = false
                handler?.removeCallbacks(runnableButtonMinutesPlus)
            }

            R.id.timer_button_minutes_minus -> if (actionButton == MotionEvent.ACTION_DOWN) {
                if (!pushButtonMinutesPlus && !pushButtonSecondsPlus && !pushButtonSecondsMinus) {
                    speedChangeSteps = 0
                    pushButtonMinutesMinus = true
                    handler?.post(runnableButtonMinutesMinus)
                }
            } else if (actionButton == MotionEvent.ACTION_CANCEL || actionButton == MotionEvent.ACTION_UP) {
                pushButtonMinutesMinus = false
                handler?.removeCallbacks(runnableButtonMinutesMinus)
            }

            R.id.timer_button_seconds_plus -> if (actionButton == MotionEvent.ACTION_DOWN) {
                if (!pushButtonMinutesPlus && !pushButtonMinutesMinus && !pushButtonSecondsMinus) {
                    speedChangeSteps = 0
                    pushButtonSecondsPlus = true
                    handler?.post(runnableButtonSecondsPlus)
                }
            } else if (actionButton == MotionEvent.ACTION_CANCEL || actionButton == MotionEvent.ACTION_UP) {
                pushButtonSecondsPlus = false
                handler?.removeCallbacks(runnableButtonSecondsPlus)
            }


            R.id.timer_button_seconds_minus -> if (actionButton == MotionEvent.ACTION_DOWN) {
                if (!pushButtonMinutesPlus && !pushButtonMinutesMinus && !pushButtonSecondsPlus) {
                    speedChangeSteps = 0
                    pushButtonSecondsMinus = true
                    handler?.post(runnableButtonSecondsMinus)
                }
            } else if (actionButton == MotionEvent.ACTION_CANCEL || actionButton == MotionEvent.ACTION_UP) {
                pushButtonSecondsMinus = false
                handler?.removeCallbacks(runnableButtonSecondsMinus)
            }

            else -> {}
        }
        // Returning false leaves the event unconsumed, so the view still runs its own touch
        // handling, such as its pressed state.
        return false
    }

    private fun initView() {
        binding.apply {
            timerCountdown.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            timerButtonMinutesPlus.setOnTouchListener(this@Timer)
            timerButtonMinutesMinus.setOnTouchListener(this@Timer)
            timerButtonSecondsPlus.setOnTouchListener(this@Timer)
            timerButtonSecondsMinus.setOnTouchListener(this@Timer)
        }
    }

    fun setSpeedText() {
        binding.timerButtonSpeed.text = SpeedSound.formatSpeedText(SpeedSound.currentSpeed)
    }

    /**
     * Each run makes one step. It reposts itself only while its button stays enabled, so reaching
     * a limit stops the hold loop even before the finger lifts.
     */
    private val runnableButtonMinutesPlus: Runnable = object : Runnable {
        override fun run() {
            changeMinutes(R.id.timer_button_minutes_plus)
            setProgressIndicatorClickButton()
            binding.timerButtonMinutesPlus.playSoundEffect(SoundEffectConstants.CLICK)
            if (binding.timerButtonMinutesPlus.isEnabled) handler?.postDelayed(
                this,
                speedChangeTime()
            )
        }
    }

    private val runnableButtonMinutesMinus: Runnable = object : Runnable {
        override fun run() {
            changeMinutes(R.id.timer_button_minutes_minus)
            setProgressIndicatorClickButton()
            binding.timerButtonMinutesMinus.playSoundEffect(SoundEffectConstants.CLICK)
            if (binding.timerButtonMinutesMinus.isEnabled) handler?.postDelayed(
                this,
                speedChangeTime()
            )
        }
    }

    private val runnableButtonSecondsPlus: Runnable = object : Runnable {
        override fun run() {
            changeSeconds(R.id.timer_button_seconds_plus)
            setProgressIndicatorClickButton()
            binding.timerButtonSecondsPlus.playSoundEffect(SoundEffectConstants.CLICK)
            if (binding.timerButtonSecondsPlus.isEnabled) handler?.postDelayed(
                this,
                speedChangeTime()
            )
        }
    }

    private val runnableButtonSecondsMinus: Runnable = object : Runnable {
        override fun run() {
            changeSeconds(R.id.timer_button_seconds_minus)
            setProgressIndicatorClickButton()
            binding.timerButtonSecondsMinus.playSoundEffect(SoundEffectConstants.CLICK)
            if (binding.timerButtonSecondsMinus.isEnabled) handler?.postDelayed(
                this,
                speedChangeTime()
            )
        }
    }

    /**
     * Call after duration is changed from outside so the text and button limits match it.
     */
    fun setTime() {
        durationToTime()
        updateTimer()
        blockTimeButtons()
    }

    /**
     * Sets the bar's maximum to the whole seconds in duration and fills the bar to that value.
     */
    fun setMaxAndProgressIndicator() {
        val max = secondFromDuration()
        binding.timerProgress.max = max
        setProgressIndicator(max)
    }

    fun setProgressIndicator(time: Int) {
        val progressAnimationEnabled = true

        // The animated setProgress overload exists only from API 24 (N); older devices set
        // progress without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.timerProgress.setProgress(time, progressAnimationEnabled)
        } else {
            binding.timerProgress.progress = time
        }
    }

    private fun setProgressIndicatorClickButton() {
        if (timerRun) {
            val time = secondFromDuration()
            // Compares in milliseconds. For example, with a maximum of 60 and duration 61000, the
            // maximum becomes 61, so the progress stays within range.
            if (duration > (binding.timerProgress.max * 1000)) {
                binding.timerProgress.max = time
                indicatorMax = time
            }
            setProgressIndicator(time)
        }
    }

    /**
     * Truncates to whole seconds and splits them. For example, 125400 ms gives 125 s, then seconds
     * 5 and minutes 2.
     */
    private fun durationToTime() {
        val time = secondFromDuration()
        durationSeconds = time
        seconds = time % 60
        minutes = (time - seconds) / 60
    }

    /**
     * Pads each part to two digits, so minutes 2 and seconds 5 show as "02:05".
     */
    private fun updateTimer() {
        val update = StringBuilder()
        if (minutes < 10) update.append("0")
        update.append(minutes).append(":")
        if (seconds < 10) update.append("0")
        update.append(seconds)
        binding.timerCountdown.text = update.toString()
    }

    private fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    /**
     * The removeCallbacks calls stop a running hold when its button reaches a limit, and clearing
     * the flag lets other buttons take a touch down again.
     */
    private fun blockTimeButtons() {
        // Time Minutes Button Plus and Minus
        if (minutes > 0) {
            binding.timerButtonMinutesMinus.isEnabled = true
            setAlpha(binding.timerButtonMinutesMinus, 1f)
        } else if (minutes == 0) {
            handler?.removeCallbacks(runnableButtonMinutesMinus)
            pushButtonMinutesMinus = false
            binding.timerButtonMinutesMinus.isEnabled = false
            setAlpha(binding.timerButtonMinutesMinus, 0.5f)
        }
        // Minutes plus stays usable up to exactly 14:00, because one more minute reaches the 15:00
        // cap.
        if ((minutes == 14 && seconds == 0) || minutes < 14) {
            binding.timerButtonMinutesPlus.isEnabled = true
            setAlpha(binding.timerButtonMinutesPlus, 1f)
        } else if (minutes == 15 || ((minutes == 14) && seconds != 0)) {
            handler?.removeCallbacks(runnableButtonMinutesPlus)
            pushButtonMinutesPlus = false
            binding.timerButtonMinutesPlus.isEnabled = false
            setAlpha(binding.timerButtonMinutesPlus, 0.5f)
        }

        // Time Seconds Button Plus and Minus
        if (minutes > 0 || seconds > 0) {
            binding.timerButtonSecondsMinus.isEnabled = true
            setAlpha(binding.timerButtonSecondsMinus, 1f)
        } else if (minutes == 0 && seconds == 0) {
            handler?.removeCallbacks(runnableButtonSecondsMinus)
            pushButtonSecondsMinus = false
            binding.timerButtonSecondsMinus.isEnabled = false
            setAlpha(binding.timerButtonSecondsMinus, 0.5f)
        }
        if (minutes < 15) {
            binding.timerButtonSecondsPlus.isEnabled = true
            setAlpha(binding.timerButtonSecondsPlus, 1f)
        } else if (minutes == 15 && seconds == 0) {
            handler?.removeCallbacks(runnableButtonSecondsPlus)
            pushButtonSecondsPlus = false
            binding.timerButtonSecondsPlus.isEnabled = false
            setAlpha(binding.timerButtonSecondsPlus, 0.5f)
        }
    }

    /**
     * Every call counts as a step, even when a limit blocks the change, so the repeat keeps
     * speeding up.
     */
    private fun changeMinutes(idButton: Int) {
        speedChangeSteps += 1
        when (idButton) {
            R.id.timer_button_minutes_minus -> if (minutes > 0) {
                minutes -= 1
                duration -= 60000L
            }

            // Uses the same bound as blockTimeButtons, so the total never goes above 15:00 by this
            // path.
            R.id.timer_button_minutes_plus -> if (minutes < 14 || (minutes == 14 && seconds == 0)) {
                minutes += 1
                duration += 60000L
            }

            else -> {}
        }
        updateTimer()
        blockTimeButtons()
    }

    private fun changeSeconds(idButton: Int) {
        speedChangeSteps += 1
        when (idButton) {
            // When seconds are 0, it borrows a minute. For example, 5:00 becomes 4:59, and
            // duration drops by 1000 ms either way.
            R.id.timer_button_seconds_minus -> if (seconds > 0) {
                seconds -= 1
                duration -= 1000
            } else if (minutes > 0) {
                minutes -= 1
                seconds = 59
                duration -= 1000
            }

            // At 59 it carries into minutes. For example, 4:59 becomes 5:00 with duration up 1000
            // ms.
            R.id.timer_button_seconds_plus -> if (seconds < 59) {
                seconds += 1
                duration += 1000
            } else if (minutes < 15) {
                seconds = 0
                minutes += 1
                duration += 1000
            }

            else -> {}
        }
        updateTimer()
        blockTimeButtons()
    }

    companion object {
        /**
         * Milliseconds shared by every Timer instance and by any code that reads Timer.duration.
         */
        var duration: Long = 0

        /**
         * Integer division drops the sub-second part. For example, 1999 ms gives 1.
         */
        fun secondFromDuration(): Int {
            return (duration / 1000).toInt()
        }
    }

    /**
     * The first repeat runs after step 1, with a delay of 182 - 2 = 180 ms. Each further step cuts
     * 2 ms, down to 102 ms at step 40. From step 41 on, the delay stays at 100 ms.
     */
    private fun speedChangeTime(): Long {
        var time: Long = 182
        if (speedChangeSteps < 41) {
            time -= (2 * speedChangeSteps).toLong()
        } else {
            time = 100
        }
        return time
    }
}
