/*
 * Runs one prank screen. It plays one or more of a prank's three sounds while the user holds the
 * image or latches the play button, and it swings the image, runs a background animation and, if
 * enabled, vibration and flash. A second MotionLayout state shows a timer panel with up to three
 * slot sounds from any prank, plus a one-second countdown that toggles playback when it reaches
 * zero. Playback is a toggle of the shared soundPlaying flag: soundStarting flips it, then
 * soundingPrank or soundingTimer (depending on the panel shown) starts or pauses streams through
 * sounding, and onLoadComplete starts sounds whose samples were still loading. Sound runnables and
 * countdown steps are all posted on SoundPoolHandler.handler, and onCreate must set up the prank
 * before the views and audio focus.
 */
package st.loud.air.horn.prank.sound

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import st.loud.air.horn.prank.sound.adapter.TimerRecyclerAdapter
import st.loud.air.horn.prank.sound.ads.Platform
import st.loud.air.horn.prank.sound.content.Prank
import st.loud.air.horn.prank.sound.content.Sound
import st.loud.air.horn.prank.sound.content.SoundPrank
import st.loud.air.horn.prank.sound.content.SoundTimer
import st.loud.air.horn.prank.sound.content.SoundTimerDialog
import st.loud.air.horn.prank.sound.content.Timer
import st.loud.air.horn.prank.sound.databinding.ActivityPrankBinding
import st.loud.air.horn.prank.sound.dialog.DialogSelectSound
import st.loud.air.horn.prank.sound.dialog.DialogSelectSpeed
import st.loud.air.horn.prank.sound.interfaces.SelectSpeedListener
import st.loud.air.horn.prank.sound.interfaces.TimerSoundSelectDialogListener
import st.loud.air.horn.prank.sound.interfaces.TimerSoundSelectRVListener
import st.loud.air.horn.prank.sound.objects.Anim
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.DecodeBitmap
import st.loud.air.horn.prank.sound.objects.Flash
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.JSONHelper
import st.loud.air.horn.prank.sound.objects.S
import st.loud.air.horn.prank.sound.objects.SettingsApp
import st.loud.air.horn.prank.sound.objects.SoundPoolHandler
import st.loud.air.horn.prank.sound.objects.SpeedSound
import st.loud.air.horn.prank.sound.objects.Vibration

/**
 * Acts as its own listener for clicks, long clicks, sample loading, the timer slot list and
 * dialog, and the speed dialog, so every callback reads and writes the same fields below.
 */
class PrankActivity : AppCompatActivity(),
    View.OnClickListener, View.OnLongClickListener,
    SoundPool.OnLoadCompleteListener,
    TimerSoundSelectDialogListener,
    TimerSoundSelectRVListener,
    SelectSpeedListener {
    private lateinit var binding: ActivityPrankBinding

    /**
     * Icon tint for an unselected sound button; the next field tints a selected one. Both are read
     * by setButtonImage and must be set by initResources before initView first draws the buttons.
     */
    private var colorIconButtonOff = 0
    private var colorIconButtonOn = 0
    /**
     * Latch set by the play button: while true, playback keeps going after the finger leaves the
     * image. Every path that stops playback from elsewhere clears it and redraws the play button.
     */
    private var buttonPlay = false
    /**
     * Null until the timer panel is first opened; initTimer uses this null check so the panel is
     * wired only once.
     */
    private var timer: Timer? = null
    /**
     * Flips on every favorites tap, so two taps leave it false and back press reports
     * RESULT_CANCELED, matching an unchanged favorite state.
     */
    private var favoritesPressed = false

    /**
     * Each dialog field is non-null while its dialog is open and is set back to null by that
     * dialog's destroy callback, which keeps a second tap from opening a duplicate.
     */
    private var dialogSelectSound: DialogSelectSound? = null
    private var dialogSelectSpeed: DialogSelectSpeed? = null

    /**
     * Stays null below API 26, in which case lottieAnimPrankBackground neither shows nor hides the
     * background animation.
     */
    private var transition: Fade? = null
    /**
     * Assigned in initTimer; onClickTimerSoundSelectDialog touches it only while the timer panel
     * is shown, which can only happen after initTimer has run.
     */
    private lateinit var adapterTimer: TimerRecyclerAdapter

    /**
     * Each helper is created only when its shared flag is on, in initSpecialEffects or on the
     * first toggle; flashNotAvailable sets the flash helper back to null.
     */
    private var flash: Flash? = null
    private var vibration: Vibration? = null
    /**
     * Entry of Content.pranks picked by the POSITION extra; set in initPrankSound before any view
     * code reads it.
     */
    private lateinit var prank: Prank

    /**
     * Only one of these two is initialized, depending on the API level tested in
     * setAudioFocusChange; releaseAudioFocus tests the same level so it reads the initialized one.
     */
    private lateinit var focusRequest: AudioFocusRequest
    private lateinit var focusChangeListener: AudioManager.OnAudioFocusChangeListener

    /**
     * Back press first closes the timer panel, or asks to while the countdown runs. Otherwise it
     * detaches touch playback, stops sound, reports whether favorites changed, resets the shared
     * speed to normal and finishes.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isTimerShow()) timerShow() else {
                setOnTouchImage(false)
                soundStopping()
                if (favoritesPressed) setResult(Activity.RESULT_OK) else setResult(Activity.RESULT_CANCELED)
                Platform.currentActivity = S.Tag.ACTIVITY_MAIN
                SpeedSound.currentSpeed = SpeedSound.SPEED_NORMAL
                finish()
            }
        }
    }

    /**
     * Handles touches on the image only in the start state. ACTION_DOWN toggles playback, and if
     * the play button had latched it on, that toggle stops it and clears the latch. ACTION_UP
     * toggles again only when playing and not latched, so holding plays and releasing stops.
     * Example: latch off, down starts and up stops; latch on, down stops and up does nothing.
     * Returning true consumes every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchImage = View.OnTouchListener { _, event ->
        if (isAssentClick(R.id.start)) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                soundStarting()
                if (buttonPlay) {
                    buttonPlay = false
                    setButtonImage(R.id.button_prank_play)
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (soundPlaying && !buttonPlay) soundStarting()
            }
        }
        true
    }

    /**
     * The two halves of the image swing; initAnim hands each set's listener the opposite set.
     */
    private val setAnimLeft = AnimatorSet()
    private val setAnimRight = AnimatorSet()
    /**
     * One entry per prank sound, index 0 to 2, matching the three sound buttons; the select flag
     * decides which of them play.
     */
    private val soundsPrank: MutableList<SoundPrank> = ArrayList()
    /**
     * Three timer slots, where a null slot is empty and is skipped by soundingTimer. Only slot 0
     * is filled when the panel is first opened.
     */
    internal val soundsTimer: MutableList<SoundTimer?> = arrayOfNulls<SoundTimer?>(3).toMutableList()

    /**
     * Order matters here. The theme is applied before super.onCreate and inflation so the views
     * use it, and the load listener is registered before initPrankSound loads the first sample.
     * initPrankSound sets prank and initResources sets the colors before initView draws the
     * buttons, and initAnim needs the bound image.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        GeneralFun.requestedOrientation(this)
        Content.create(this)
        setTheme(SettingsApp.theme)
        super.onCreate(savedInstanceState)
        this.onBackPressedDispatcher.addCallback(this, callback)

        binding = ActivityPrankBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restores the favorites flag after recreation so the result on back stays correct.
        if (savedInstanceState != null)
            favoritesPressed = savedInstanceState.getBoolean(S.Key.FAVORITES_PRESSED)

        // Load callbacks from the shared SoundPool now arrive in onLoadComplete.
        SoundPoolHandler.setListener(this)

        // On API 26 and up this dereferences SoundPoolHandler.handler with !!, so the handler must
        // exist by this point.
        setAudioFocusChange()
        initTransition()
        initPrankSound()
        initResources()
        initView()
        initAnim()
        initSpecialEffects()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(S.Key.FAVORITES_PRESSED, favoritesPressed)
    }

    override fun onResume() {
        super.onResume()
        // Marks the shared platform tag as EMPTY while this screen is in front; back press sets it
        // to MAIN.
        Platform.currentActivity = S.Tag.ACTIVITY_EMPTY
        // Resumes only the swing half in progress, chosen from the image rotation, together with
        // the background animation, if sound is still flagged as playing.
        if (soundPlaying) {
            currentAnimatorSet().resume()
            binding.animLottieBackground.playAnimation()
        }
    }

    override fun onPause() {
        // Pauses rather than ends the animations so onResume can continue from the same angle.
        if (soundPlaying) {
            currentAnimatorSet().pause()
            binding.animLottieBackground.pauseAnimation()
        }
        super.onPause()
    }

    /**
     * Stops sound and effects, unregisters the vibration receiver, gives up audio focus and
     * cancels a pending countdown step so the countdown does not keep running after destruction.
     */
    override fun onDestroy() {
        soundStopping()
        vibration?.unregisterReceiver()
        releaseAudioFocus()
        if (isTimerRun()) SoundPoolHandler.handler?.removeCallbacks(runnableTimer)
        super.onDestroy()
    }

    private fun initResources() {
        colorIconButtonOff = ContextCompat.getColor(this, R.color.color_on_background)
        colorIconButtonOn = ContextCompat.getColor(this, R.color.color_background)
    }

    private fun initView() {
        // The flash button is hidden below API 23; the timer panel shows its flash button only
        // from that level too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            binding.buttonPrankFlash.visibility = View.GONE

        binding.toolbarTitle.text = getString(prank.nameId)
        binding.toolbarIcBack.setOnClickListener(this)
        binding.toolbarIcTimer.setOnClickListener(this)

        setButtonImage(R.id.button_prank_sound_1)
        setButtonImage(R.id.button_prank_sound_2)
        setButtonImage(R.id.button_prank_sound_3)
        setButtonImage(R.id.button_prank_play)
        setButtonImage(R.id.button_prank_favorites)
        setButtonImage(R.id.button_prank_vibration)
        setButtonImage(R.id.button_prank_flash)

        binding.buttonPrankSound1.setOnClickListener(this)
        binding.buttonPrankSound1.setOnLongClickListener(this)
        binding.buttonPrankSound2.setOnClickListener(this)
        binding.buttonPrankSound2.setOnLongClickListener(this)
        binding.buttonPrankSound3.setOnClickListener(this)
        binding.buttonPrankSound3.setOnLongClickListener(this)
        // Attaches the shared touch listener to both image views; timerShow detaches it while the
        // timer panel is open.
        setOnTouchImage(true)

        binding.buttonPrankPlay.setOnClickListener(this)
        binding.buttonPrankFavorites.setOnClickListener(this)
        binding.buttonPrankVibration.setOnClickListener(this)
        binding.buttonPrankFlash.setOnClickListener(this)

        // The speed label starts from the shared SpeedSound.currentSpeed.
        binding.buttonPrankSpeed.text = SpeedSound.formatSpeedText(SpeedSound.currentSpeed)
        binding.buttonPrankSpeed.setOnClickListener(this)

        // The dimension is read in pixels; at 300 px or less the bitmap is decoded to that width
        // with a 600 px height bound.
        val widthScreen = resources.getDimensionPixelSize(R.dimen.prank_image_size)
        // Small images are decoded with sampling, larger ones are loaded as a drawable
        if (widthScreen <= 300) {
            binding.image.setImageBitmap(DecodeBitmap.decodeSampledBitmapFromResource(resources, prank.imageId, widthScreen,
                600))
        } else {
            binding.image.setImageDrawable(ContextCompat.getDrawable(this, prank.imageId))
        }
    }

    /**
     * Requires the chosen prank to have at least three sounds. Only the first sample is loaded up
     * front, and only while its sampleId is still 0, since Sound objects come from Content.pranks
     * and an id set by an earlier screen is reused. The other sounds load on first use in
     * sounding. The first sound starts selected.
     */
    private fun initPrankSound() {
        val indexPrank = intent.getIntExtra(S.Key.POSITION, 0)
        prank = Content.pranks[indexPrank]
        prank.run {
            if (sounds[0].sampleId == 0) sounds[0].apply {
                sampleId = SoundPoolHandler.loadSound(this@PrankActivity, rawId)
            }
            soundsPrank.add(SoundPrank(sounds[0], SoundPrankRunnable(sounds[0]), true))
            soundsPrank.add(SoundPrank(sounds[1], SoundPrankRunnable(sounds[1]), false))
            soundsPrank.add(SoundPrank(sounds[2], SoundPrankRunnable(sounds[2]), false))
        }
    }

    /**
     * Effects follow the shared flags, so a flag left on elsewhere creates the helper at once; the
     * flash helper is given flashNotAvailable as its callback.
     */
    private fun initSpecialEffects() {
        if (prankVibration) vibration = Vibration(this).apply { registerReceiver() }
        if (prankFlash) flash = Flash(this, SoundPoolHandler.handler) { flashNotAvailable() }
    }

    /**
     * Fills slot 0 with this prank's first sound, list image and color, using the same POSITION
     * extra as initPrankSound and sound index 0; slots 1 and 2 stay empty.
     */
    private fun initTimerSound() {
        soundsTimer[0] = SoundTimer(
            prank.sounds[0],
            SoundTimerRunnable(prank.sounds[0], this),
            prank.imageRVId,
            prank.colorID,
            intent.getIntExtra(S.Key.POSITION, 0),
            0
        )
    }

    private fun setOnTouchImage(set: Boolean) {
        if (set) {
            binding.image.setOnTouchListener(onTouchImage)
            binding.imageTouch.setOnTouchListener(onTouchImage)
        } else {
            binding.image.setOnTouchListener(null)
            binding.imageTouch.setOnTouchListener(null)
        }
    }

    /**
     * Replaces one timer slot with sound positionPrankSound of prank positionPrank, loading its
     * sample first if its id is still 0, and records both positions so the dialog can show the
     * current pick.
     */
    private fun setTimerSound(positionPrank: Int, positionPrankSound: Int, positionTimerSound: Int) {
        // CLEAR_SOUND marks an empty timer slot
        if (positionPrank != S.Val.CLEAR_SOUND) {
            val prank = Content.pranks[positionPrank]
            val prankSound = prank.sounds[positionPrankSound]
            if (prankSound.sampleId == 0) prankSound.apply {
                sampleId = SoundPoolHandler.loadSound(this@PrankActivity, rawId)
            }
            soundsTimer[positionTimerSound] = SoundTimer(
                prankSound,
                SoundTimerRunnable(prankSound, this),
                prank.imageRVId,
                prank.colorID,
                positionPrank,
                positionPrankSound
            )
        } else {
            soundsTimer[positionTimerSound] = null
        }
    }

    /**
     * Wires the timer panel once. The panel's height is fixed to the prank container's measured
     * height in both MotionLayout states, so this must run after layout; it is reached only from
     * the timer toolbar icon.
     */
    private fun initTimer() {
        if (timer == null) {
            // Draws the loop button from the shared timerLoop flag before the panel appears.
            setButtonImage(R.id.timer_button_loop)
            initTimerSound()
            adapterTimer = TimerRecyclerAdapter(soundsTimer, this, this)
            binding.containerTimer.apply {
                timerCountdown.setOnClickListener(this@PrankActivity)
                timerButtonSwitch.setOnClickListener(this@PrankActivity)
                timerButtonPlay.setOnClickListener(this@PrankActivity)
                timerButtonLoop.setOnClickListener(this@PrankActivity)
                timerButtonFlash.setOnClickListener(this@PrankActivity)
                timerButtonVibration.setOnClickListener(this@PrankActivity)
                timerButtonSpeed.setOnClickListener(this@PrankActivity)
                timerRvSoundSelect.adapter = adapterTimer
            }
            val heightContainerPrank = binding.containerPrank.height
            with(binding.activityPrank) {
                getConstraintSet(R.id.start).constrainHeight(R.id.container_timer, heightContainerPrank)
                getConstraintSet(R.id.end).constrainHeight(R.id.container_timer, heightContainerPrank)
            }
            timer = Timer(binding.containerTimer, SoundPoolHandler.handler)

            // After each completed transition, the panel's flash, vibration and speed buttons are
            // shown in the end state and hidden otherwise; flash changes only from API 23,
            // matching initView.
            binding.activityPrank.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    with(binding.containerTimer) {
                        if (currentId == R.id.end) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                timerButtonFlash.visibility = View.VISIBLE
                            }
                            timerButtonVibration.visibility = View.VISIBLE
                            timerButtonSpeed.visibility = View.VISIBLE
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                timerButtonFlash.visibility = View.GONE
                            }
                            timerButtonVibration.visibility = View.GONE
                            timerButtonSpeed.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Both halves last 340 ms and scale to 1.15. The left half turns from 360 to 345 degrees and
     * the right from 0 to 15, so rotation stays above 344 only during the left half, which
     * currentAnimatorSet relies on. Each set's listener gets the other set.
     */
    private fun initAnim() {
        with(setAnimLeft) {
            duration = 340L
            interpolator = DecelerateInterpolator()
            playTogether(
                Anim.objectAnimator(binding.image, "rotation", 360f, 345f),
                Anim.objectAnimator(binding.image, "scaleX", 1f, 1.15f),
                Anim.objectAnimator(binding.image, "scaleY", 1f, 1.15f),
            )
            addListener(PrankAnimatorListener(setAnimRight, this@PrankActivity))
        }
        with(setAnimRight) {
            duration = 340L
            interpolator = DecelerateInterpolator()
            playTogether(
                Anim.objectAnimator(binding.image, "rotation", 0f, 15f),
                Anim.objectAnimator(binding.image, "scaleX", 1f, 1.15f),
                Anim.objectAnimator(binding.image, "scaleY", 1f, 1.15f),
            )
            addListener(PrankAnimatorListener(setAnimLeft, this@PrankActivity))
        }
    }

    // Chains the left and right swing animations while the sound is playing
    private fun animListener(animatorSet: AnimatorSet) = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            if (soundPlaying) animatorSet.start() else resetViewPosition()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Skips the reset while rotation is exactly 0, treating that as at rest; any other angle
     * restores scale 1 and rotation 0.
     */
    internal fun resetViewPosition() {
        if (binding.image.rotation != 0f) {
            binding.image.scaleX = 1f
            binding.image.scaleY = 1f
            binding.image.rotation = 0f
        }
    }

    /**
     * Playback always begins with the left half.
     */
    private fun startAnim() {
        setAnimLeft.start()
    }

    private fun stopAnim() {
        // end() jumps the running half to its end values instead of leaving the image mid-swing.
        currentAnimatorSet().end()
    }

    /**
     * Picks the half in progress by angle: at 350 degrees it is the left half (range 345 to 360),
     * while at 10 degrees or at rest at 0 it is the right half.
     */
    private fun currentAnimatorSet(): AnimatorSet {
        return if (binding.image.rotation > 344f) setAnimLeft else setAnimRight
    }

    /**
     * Stores the new selection and redraws its button, then passes the sound to sounding with
     * clickImage false. A playing stream is paused, an unloaded sample starts loading, a pending
     * start is cancelled, and a loaded sound starts if playback is on. Example: enabling a loaded
     * sound 3 while sound 1 plays posts sound 3's runnable, and disabling sound 1 pauses its
     * stream.
     */
    private fun enabledSound(indexSelectSound: Int, isEnabled: Boolean, buttonId: Int) {
        soundsPrank[indexSelectSound].select = isEnabled
        setButtonImage(buttonId)

        sounding(indexSelectSound, false)
    }

    private fun isTimerRun(): Boolean {
        // False before the panel is first opened, since timer is still null.
        return timer?.timerRun ?: false
    }

    private fun isTimerShow(): Boolean {
        // The timer panel counts as shown only once the MotionLayout has settled in its end state;
        // during a transition this is false.
        return binding.activityPrank.currentState == R.id.end
    }

    private fun isAssentClick(): Boolean {
        // Accepts the click whenever the layout reports a state id other than -1.
        return binding.activityPrank.currentState != -1
    }

    private fun isAssentClick(state: Int): Boolean {
        // Accepts the click only in the given settled state, so prank buttons work in start and
        // timer buttons in end.
        return binding.activityPrank.currentState == state
    }

    /**
     * Toggles the timer panel. Any playback is stopped first, latch included, and while the
     * countdown runs it asks for confirmation instead. Opening detaches image touches, builds the
     * panel once, redraws the panel's effect buttons from the shared flags and moves to the end
     * state; closing restores the toolbar and title and moves back to start.
     */
    private fun timerShow() {
        if (soundPlaying) {
            soundStarting()
            if (buttonPlay) {
                buttonPlay = false
                setButtonImage(R.id.button_prank_play)
            }
        }
        if (isTimerRun()) {
            dialogTimerExit()
        } else {
            binding.toolbarIcBack.startAnimation(Anim.scaleButton)
            if (!isTimerShow()) {
                setOnTouchImage(false)
                initTimer()
                setButtonImage(R.id.timer_button_flash)
                setButtonImage(R.id.timer_button_vibration)
                with(binding) {
                    toolbarIcTimer.setImageResource(R.drawable.ic_toolbar_timer_on)
                    toolbarIcBack.setImageResource(R.drawable.ic_toolbar_back_on)
                    toolbarTitle.text = getString(R.string.tool_tip_timer)
                    activityPrank.transitionToEnd()
                }
                timer?.setSpeedText()
            } else {
                setOnTouchImage(true)
                with(binding) {
                    toolbarIcTimer.setImageResource(R.drawable.ic_toolbar_timer_off)
                    toolbarIcBack.setImageResource(R.drawable.ic_toolbar_back)
                    toolbarTitle.text = getString(prank.nameId)
                    activityPrank.transitionToStart()
                }
            }
        }
    }

    /**
     * Countdown step posted every 1000 ms on the shared handler; each run either finishes at zero
     * or reposts itself and takes off a second. Example: with 3000 ms set, the runs at 1, 2 and 3
     * s bring it to 2000, 1000 and 0, and the run at 4 s calls timerFinish.
     */
    private val runnableTimer = object : Runnable {
        override fun run() {
            if (Timer.duration == 0L) {
                timerFinish()
            } else {
                SoundPoolHandler.handler?.postDelayed(this, 1000L)
                timerTick()
            }
        }
    }

    fun timerTick() {
        // Timer.duration is shared state on Timer, counted in milliseconds; the time label and
        // indicator are refreshed through timer after each decrement.
        Timer.duration -= 1000L
        timer?.let {
            it.setTime()
            it.setProgressIndicator(it.durationSeconds)
        }
    }

    /**
     * Marks the countdown stopped, redraws the switch, re-enables the timer play button and
     * toggles playback. Starting the countdown stopped sound and the play button stays disabled
     * during it, so this toggle normally starts the slot sounds.
     */
    fun timerFinish() {
        timer?.timerRun = false
        setButtonImage(R.id.timer_button_switch)
        GeneralFun.disableButton(
            false,
            binding.containerTimer.timerButtonPlay,
            resources.getDimensionPixelSize(R.dimen.padding_2dp)
        )
        soundStarting()
    }

    /**
     * Cancels the pending step and resets the indicator to 0 but leaves Timer.duration as it is.
     * Callers clear timerRun first, because the switch image drawn here is chosen from it.
     */
    private fun timerStop() {
        SoundPoolHandler.handler?.removeCallbacks(runnableTimer)
        setButtonImage(R.id.timer_button_switch)
        timer?.setProgressIndicator(0)
        GeneralFun.disableButton(
            false,
            binding.containerTimer.timerButtonPlay,
            resources.getDimensionPixelSize(R.dimen.padding_2dp)
        )
    }

    /**
     * Unlike soundStarting, this only acts when something plays and never starts sound. The swing
     * animation is left to end on its own through PrankAnimatorListener.
     */
    private fun soundStopping() {
        if (soundPlaying) {
            // The guard means this toggle always lands on false.
            soundPlaying = !soundPlaying
            specialEffects(false)
            // In the panel each occupied slot goes through sounding, which pauses running streams;
            // otherwise the background animation is hidden and the selected prank sounds are
            // stopped.
            if (isTimerShow()) soundingTimer()
            else {
                lottieAnimPrankBackground(soundPlaying)
                soundingPrank()
            }
        }
    }

    /**
     * Flips the shared playing flag and applies it everywhere: effects, then either the timer
     * slots or the swing, background and selected prank sounds. Because it toggles, calling it
     * while playing stops playback, which many callers use to stop.
     */
    private fun soundStarting() {
        soundPlaying = !soundPlaying
        specialEffects(soundPlaying)
        if (isTimerShow()) {
            soundingTimer()
        } else {
            if (soundPlaying) startAnim() else stopAnim()
            lottieAnimPrankBackground(soundPlaying)
            soundingPrank()
        }
    }

    /**
     * Starting goes through sounding for each selected sound. Stopping cancels their pending
     * runnables and copies their stream ids into a local list before zeroing them, because the
     * pause itself is posted 10 ms later on the handler; the zeroed ids make sounding treat those
     * sounds as stopped right away.
     */
    private fun soundingPrank() {
        if (soundPlaying) {
            soundsPrank.forEachIndexed { i, prank ->
                if (prank.select) sounding(i, true)
            }
        } else {
            val streamIdList = ArrayList<Int>()
            soundsPrank.forEach { prank ->
                if (prank.select) {
                    SoundPoolHandler.handler?.removeCallbacks(prank.runnable)
                    if (prank.sound.streamId != 0) {
                        streamIdList.add(prank.sound.streamId)
                        prank.sound.streamId = 0
                    }
                }
            }
            if (streamIdList.isNotEmpty()) {
                SoundPoolHandler.handler?.postDelayed({
                    streamIdList.forEach { SoundPoolHandler.soundPool.pause(it) }
                }, 10L)
            }
        }
    }

    private fun soundingTimer() {
        // Redraws the timer play button from soundPlaying, then calls sounding with clickImage
        // true for each occupied slot, so a running stream is paused and an idle, loaded one is
        // posted when playback is on.
        setButtonImage(R.id.timer_button_play)
        soundsTimer.forEachIndexed { i, timer ->
            if (timer != null) sounding(i, true)
        }
    }

    /**
     * Starts or stops one sound, from the timer slots while the panel is shown and from the prank
     * list otherwise; a slot passed here must be non-null. A non-zero streamId means it is
     * playing, so it is stopped. Otherwise, a missing sample starts a load with loading set so
     * onLoadComplete posts it, and a sample still loading with clickImage false just clears
     * loading, cancelling that start. A finished sample is posted if playback is on, and an
     * unfinished one is flagged to start on load.
     */
    private fun sounding(position: Int, clickImage: Boolean) {
        val sound: Sound = if (isTimerShow()) soundsTimer[position]!!.sound else soundsPrank[position].sound
        val runnable: Runnable = if (isTimerShow()) soundsTimer[position]!!.runnable else soundsPrank[position].runnable

        if (sound.streamId == 0) {
            if (sound.sampleId == 0) {
                sound.loading = true
                sound.sampleId = SoundPoolHandler.loadSound(this, sound.rawId)
            } else if (sound.loading && !clickImage) {
                sound.loading = false
            } else {
                if (sound.loadingComplete) {
                    if (soundPlaying) SoundPoolHandler.handler?.post(runnable)
                } else {
                    sound.loading = true
                }
            }
        } else {
            SoundPoolHandler.handler?.removeCallbacks(runnable)
            SoundPoolHandler.soundPool.pause(sound.streamId)
            sound.streamId = 0
        }
    }

    private fun getRunnableSoundTimer(sound: Sound): Runnable {
        return object : Runnable {
            override fun run() {
                sound.streamId = SoundPoolHandler.soundPool.play(
                    sound.sampleId, 1f, 1f, 1, if (timerLoop) -1 else 0, SpeedSound.currentSpeed
                )
            }
        }
    }

    private fun getRunnableSoundPrank(sound: Sound): Runnable {
        return object : Runnable {
            override fun run() {
                sound.streamId = SoundPoolHandler.soundPool.play(
                    sound.sampleId, 1f, 1f, 1, -1, SpeedSound.currentSpeed
                )
            }
        }
    }

    /**
     * Finds the sound that owns the finished sample, prank list first, and stops at the first
     * match. It marks the sample complete and posts its runnable only if a start was requested
     * through loading and playback is still on; prank sounds are started only in the start state.
     */
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        soundsPrank.forEach { prank ->
            if (prank.sound.sampleId == sampleId) {
                prank.sound.apply {
                    loadingComplete = true
                    if (loading) {
                        loading = false
                        if (soundPlaying) {
                            if (isAssentClick(R.id.start)) SoundPoolHandler.handler?.post(prank.runnable)
                        }
                    }
                }
                return
            }
        }
        soundsTimer.forEach { timer ->
            if (timer != null && timer.sound.sampleId == sampleId) {
                timer.sound.apply {
                    loadingComplete = true
                    if (loading) {
                        loading = false
                        if (soundPlaying) SoundPoolHandler.handler?.post(timer.runnable)
                    }
                }
                return
            }
        }
    }

    //  Listener
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // Most branches check the MotionLayout state, so taps during a transition or on the panel
        // that is not shown do nothing.
        if (v == null) return
        when (v.id) {
            R.id.toolbar_ic_back -> if (isAssentClick()) onBackPressedDispatcher.onBackPressed()
            R.id.toolbar_ic_timer -> if (isAssentClick()) timerShow()
            // Flips the latch and toggles playback unless sound is already playing and the latch
            // just turned on; in that case the sound started by holding the image keeps going.
            // Example: an idle tap starts and latches, and a second tap unlatches and stops.
            R.id.button_prank_play -> {
                if (isAssentClick(R.id.start)) {
                    buttonPlay = !buttonPlay
                    v.startAnimation(Anim.scaleButton)
                    if (!soundPlaying || !buttonPlay) soundStarting()
                    setButtonImage(R.id.button_prank_play)
                }
            }
            R.id.button_prank_speed, R.id.timer_button_speed -> {
                // Stops playback and the latch before opening the speed dialog; further taps are
                // ignored while dialogSelectSpeed is set.
                if (dialogSelectSpeed == null) {
                    if (soundPlaying) {
                        soundStarting()
                        if (buttonPlay) {
                            buttonPlay = false
                            setButtonImage(R.id.button_prank_play)
                        }
                    }
                    v.startAnimation(Anim.scaleButton)
                    dialogSelectSpeed = DialogSelectSpeed()
                    dialogSelectSpeed!!.show(supportFragmentManager, "")
                }
            }

            // Tapping an unselected sound selects it and deselects the other two. Tapping a
            // selected one deselects it only if another stays selected, so at least one sound is
            // always selected.
            R.id.button_prank_sound_1 -> if (isAssentClick(R.id.start)) {
                v.startAnimation(Anim.scaleButton)
                if (soundsPrank[0].select) {
                    if (soundsPrank[1].select || soundsPrank[2].select) enabledSound(0, false, R.id.button_prank_sound_1)
                } else {
                    enabledSound(0, true, R.id.button_prank_sound_1)
                    if (soundsPrank[1].select) enabledSound(1, false, R.id.button_prank_sound_2)
                    if (soundsPrank[2].select) enabledSound(2, false, R.id.button_prank_sound_3)
                }
            }
            R.id.button_prank_sound_2 -> if (isAssentClick(R.id.start)) {
                v.startAnimation(Anim.scaleButton)
                if (soundsPrank[1].select) {
                    if (soundsPrank[0].select || soundsPrank[2].select) enabledSound(1, false, R.id.button_prank_sound_2)
                } else {
                    enabledSound(1, true, R.id.button_prank_sound_2)
                    if (soundsPrank[0].select) enabledSound(0, false, R.id.button_prank_sound_1)
                    if (soundsPrank[2].select) enabledSound(2, false, R.id.button_prank_sound_3)
                }
            }
            R.id.button_prank_sound_3 -> if (isAssentClick(R.id.start)) {
                v.startAnimation(Anim.scaleButton)
                if (soundsPrank[2].select) {
                    if (soundsPrank[0].select || soundsPrank[1].select) enabledSound(2, false, R.id.button_prank_sound_3)
                } else {
                    enabledSound(2, true, R.id.button_prank_sound_3)
                    if (soundsPrank[0].select) enabledSound(0, false, R.id.button_prank_sound_1)
                    if (soundsPrank[1].select) enabledSound(1, false, R.id.button_prank_sound_2)
                }
            }
            // Toggles the favorite on the prank and in Content.favorites, then saves through
            // JSONHelper; favoritesPressed flips each time so the back result reflects whether the
            // net state changed.
            R.id.button_prank_favorites -> if (isAssentClick(R.id.start)) {
                v.startAnimation(Anim.scaleButton)
                prank.favorites = !prank.favorites
                if (!favoritesPressed) favoritesPressed = true else favoritesPressed = false

                setButtonImage(R.id.button_prank_favorites)
                if (Content.favorites.contains(prank)) Content.favorites.remove(prank)
                else Content.favorites.add(prank)
                JSONHelper.saveFavorites(this)
            }
            R.id.button_prank_vibration -> if (isAssentClick(R.id.start)) clickVibration(v)
            R.id.button_prank_flash -> if (isAssentClick(R.id.start)) clickFlash(v)

            // Tapping the switch or the countdown starts or stops the countdown, but only when a
            // duration is set. Starting posts the first step one second out, sets up the
            // indicator, stops current playback and disables the timer play button.
            R.id.timer_button_switch, R.id.timer_countdown -> if (isAssentClick(R.id.end)) {
                v.startAnimation(Anim.scaleButton)
                if (Timer.duration != 0L) {
                    timer?.also {
                        it.timerRun = !it.timerRun
                        if (it.timerRun) {
                            setButtonImage(R.id.timer_button_switch)
                            SoundPoolHandler.handler?.postDelayed(runnableTimer, 1000L)
                            it.setMaxAndProgressIndicator()
                            it.indicatorMax = Timer.secondFromDuration()
                            soundStopping()
                            GeneralFun.disableButton(true, binding.containerTimer.timerButtonPlay)
                        } else {
                            timerStop()
                        }
                    }
                } else GeneralFun.snackBarShow(binding.root, getString(R.string.toast_set_timer), Gravity.BOTTOM)
            }
            R.id.timer_button_play -> if (isAssentClick(R.id.end)) {
                soundStarting()
                v.startAnimation(Anim.scaleButton)
                setButtonImage(R.id.timer_button_play)
            }
            R.id.timer_button_loop -> if (isAssentClick(R.id.end)) {
                // Only flips the shared loop flag and redraws its button.
                timerLoop = !timerLoop
                v.startAnimation(Anim.scaleButton)
                setButtonImage(R.id.timer_button_loop)
            }
            // The panel's effect buttons reuse the prank-screen toggles and also redraw their own
            // image.
            R.id.timer_button_flash -> if (isAssentClick(R.id.end)) {
                clickFlash(v)
                setButtonImage(R.id.timer_button_flash)
            }
            R.id.timer_button_vibration -> if (isAssentClick(R.id.end)) {
                clickVibration(v)
                setButtonImage(R.id.timer_button_vibration)
            }
        }
    }

    /**
     * A long press adds an unselected sound without deselecting the others, the only way to play
     * several together. It returns true only when it selected something; returning false lets the
     * normal click run after release, which may then deselect a selected sound.
     */
    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            R.id.button_prank_sound_1 -> if (isAssentClick(R.id.start)) {
                if (!soundsPrank[0].select) {
                    enabledSound(0, true, R.id.button_prank_sound_1)
                    return true
                }
                return false
            }
            R.id.button_prank_sound_2 -> if (isAssentClick(R.id.start)) {
                if (!soundsPrank[1].select) {
                    enabledSound(1, true, R.id.button_prank_sound_2)
                    return true
                }
                return false
            }
            R.id.button_prank_sound_3 -> if (isAssentClick(R.id.start)) {
                if (!soundsPrank[2].select) {
                    enabledSound(2, true, R.id.button_prank_sound_3)
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Given to the flash helper as its callback: drops the helper, turns the shared flag off and
     * redraws both flash buttons.
     */
    private fun flashNotAvailable() {
        flash = null
        prankFlash = false
        setButtonImage(R.id.button_prank_flash)
        setButtonImage(R.id.timer_button_flash)
    }

    /**
     * Toggles the shared flash flag. When turning it on, an existing helper that has found no
     * camera retries initCameraId; if there is no helper yet, one is created. While playing, the
     * new state is applied at once.
     */
    private fun clickFlash(v: View) {
        v.startAnimation(Anim.scaleButton)
        prankFlash = !prankFlash
        setButtonImage(R.id.button_prank_flash)

        flash?.also {
            if (prankFlash && !it.isFlashFound()) it.initCameraId()
        } ?: run {
            flash = Flash(this, SoundPoolHandler.handler) { flashNotAvailable() }
        }
        if (soundPlaying) flash?.switch(prankFlash)
    }

    /**
     * Toggles the shared vibration flag, creating and registering the helper on first use, and
     * applies the new state at once while playing.
     */
    private fun clickVibration(v: View) {
        v.startAnimation(Anim.scaleButton)
        prankVibration = !prankVibration
        setButtonImage(R.id.button_prank_vibration)

        if (vibration == null) vibration = Vibration(this).apply { registerReceiver() }
        if (soundPlaying) vibration?.switch(prankVibration)
    }

    /**
     * Stops the countdown and playback, then opens the slot dialog with each slot's prank and
     * sound positions (null for an empty slot) and the tapped slot index; at most one such dialog
     * is open.
     */
    override fun onClickTimerSoundSelectRV(positionTimerSound: Int) {
        if (isTimerRun()) {
            timer?.timerRun = false
            timerStop()
        }
        if (soundPlaying) soundStopping()

        val soundTimerDialog = ArrayList<SoundTimerDialog?>()
        soundsTimer.forEach { soundTimer ->
            soundTimerDialog.add(
                soundTimer?.let {
                    SoundTimerDialog(
                        it.positionPrank,
                        it.positionPrankSound
                    )
                }
            )
        }

        if (dialogSelectSound == null) {
            dialogSelectSound = DialogSelectSound.newInstance(soundTimerDialog, positionTimerSound)
            dialogSelectSound?.show(supportFragmentManager, "")
        }
    }

    /**
     * Ignored unless the panel is shown. Rebuilds the slot only when the pick differs from what it
     * holds, then refreshes just that row of the list.
     */
    override fun onClickTimerSoundSelectDialog(positionPrank: Int, positionPrankSound: Int, positionTimerSound: Int) {
        if (isTimerShow()) {
            val soundTimer = soundsTimer[positionTimerSound]
            if (soundTimer == null ||
                soundTimer.positionPrank != positionPrank ||
                soundTimer.positionPrankSound != positionPrankSound)
            {
                setTimerSound(positionPrank, positionPrankSound, positionTimerSound)
                adapterTimer.notifyItemChanged(positionTimerSound)
            }
        }
    }

    /**
     * Stores the shared speed and updates the prank label, plus the panel label when the panel is
     * shown.
     */
    override fun onClickSelectSpeed(speed: Float) {
        SpeedSound.currentSpeed = speed
        binding.buttonPrankSpeed.text = SpeedSound.formatSpeedText(speed)
        if (isTimerShow()) {
            timer?.setSpeedText()
        }
    }

    override fun onDestroySelectSpeedDialog() {
        dialogSelectSpeed = null
    }

    /**
     * Switches only the effects whose shared flag is on; the others are left as they are.
     */
    internal fun specialEffects(enabled: Boolean) {
        if (prankVibration) vibration?.switch(enabled)
        if (prankFlash) flash?.switch(enabled)
    }

    /**
     * No transition is built below API 26, so the background animation is never shown there.
     */
    private fun initTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transition = Fade().apply {
                duration = 250L
                addTarget(R.id.anim_lottie_background)
            }
        }
    }

    /**
     * Fades the background animation in or out within the prank container; when shown, its speed
     * follows the sound speed.
     */
    private fun lottieAnimPrankBackground(enabled: Boolean) {
        transition?.also { transition ->
            TransitionManager.beginDelayedTransition(binding.containerPrank, transition)
            binding.animLottieBackground.apply {
                if (enabled) {
                    playAnimation()
                    speed = calculateLottieSpeed()
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                    cancelAnimation()
                }
            }
        }
    }

    /**
     * Twice the sound speed: for a current speed of 1.5 this gives 2 / (1 / 1.5) = 3, and at
     * normal speed it is a fixed 2.
     */
    private fun calculateLottieSpeed(): Float {
        return if (!SpeedSound.isNormalSpeed()) {
            2f / (1f / SpeedSound.currentSpeed)
        } else 2f
    }

    override fun onDestroyTimerSoundDialog() {
        dialogSelectSound = null
    }

    /**
     * Redraws one button from current state, and ids not listed do nothing. Selected sound buttons
     * use the on background and icon color; unselected ones use the off background tinted with the
     * prank's dark color. The timer switch and loop buttons show the on background with the _off
     * icon while active.
     */
    internal fun setButtonImage(buttonId: Int) {
        when (buttonId) {
            R.id.button_prank_play -> {
                if (soundPlaying) GeneralFun.setImageResources(this, binding.buttonPrankPlay, R.drawable.background_button_play_on, R.drawable.ic_prank_play_on)
                else GeneralFun.setImageResources(this, binding.buttonPrankPlay, R.drawable.background_button_play_off, R.drawable.ic_prank_play_off)
            }

            R.id.button_prank_sound_1 -> if (soundsPrank[0].select) {
                val backgroundIcon = ContextCompat.getDrawable(this, R.drawable.background_button_on)!!
                GeneralFun.setImageResources(binding.buttonPrankSound1, backgroundIcon, colorIconButtonOn)
            } else {
                GeneralFun.setImageResources(
                    binding.buttonPrankSound1,
                    GeneralFun.getColorDrawable(this, R.drawable.background_button_off, ContextCompat.getColor(this, prank.colorDarkID)),
                    colorIconButtonOff
                )
            }
            R.id.button_prank_sound_2 -> if (soundsPrank[1].select) {
                val backgroundIcon = ContextCompat.getDrawable(this, R.drawable.background_button_on)!!
                GeneralFun.setImageResources(binding.buttonPrankSound2, backgroundIcon, colorIconButtonOn)
            } else {
                GeneralFun.setImageResources(
                    binding.buttonPrankSound2,
                    GeneralFun.getColorDrawable(this, R.drawable.background_button_off, ContextCompat.getColor(this, prank.colorDarkID)),
                    colorIconButtonOff
                )
            }
            R.id.button_prank_sound_3 -> if (soundsPrank[2].select) {
                val backgroundIcon = ContextCompat.getDrawable(this, R.drawable.background_button_on)!!
                GeneralFun.setImageResources(binding.buttonPrankSound3, backgroundIcon, colorIconButtonOn)
            } else {
                GeneralFun.setImageResources(
                    binding.buttonPrankSound3,
                    GeneralFun.getColorDrawable(this, R.drawable.background_button_off, ContextCompat.getColor(this, prank.colorDarkID)),
                    colorIconButtonOff
                )
            }

            R.id.button_prank_favorites -> {
                if (prank.favorites) binding.buttonPrankFavorites.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prank_favorites_on))
                else binding.buttonPrankFavorites.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prank_favorites_off))
            }
            R.id.button_prank_vibration -> {
                if (prankVibration) binding.buttonPrankVibration.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prank_vibration_on))
                else binding.buttonPrankVibration.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prank_vibration_off))
            }
            R.id.button_prank_flash -> {
                if (prankFlash) binding.buttonPrankFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prank_flash_on))
                else binding.buttonPrankFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prank_flash_off))
            }

            R.id.timer_button_play -> {
                if (soundPlaying) GeneralFun.setImageResources(this, binding.containerTimer.timerButtonPlay, R.drawable.background_button_timer_on, R.drawable.ic_timer_play_on)
                else GeneralFun.setImageResources(this, binding.containerTimer.timerButtonPlay, R.drawable.background_button_timer_off, R.drawable.ic_timer_play_off)
            }
            R.id.timer_button_switch -> {
                if (isTimerRun()) GeneralFun.setImageResources(this, binding.containerTimer.timerButtonSwitch, R.drawable.background_button_timer_on, R.drawable.ic_timer_switch_off)
                else GeneralFun.setImageResources(this, binding.containerTimer.timerButtonSwitch, R.drawable.background_button_timer_off, R.drawable.ic_timer_switch_on)
            }
            R.id.timer_button_loop -> {
                if (timerLoop) GeneralFun.setImageResources(this, binding.containerTimer.timerButtonLoop, R.drawable.background_button_timer_on, R.drawable.ic_timer_loop_off)
                else GeneralFun.setImageResources(this, binding.containerTimer.timerButtonLoop, R.drawable.background_button_timer_off, R.drawable.ic_timer_loop_on)
            }
            R.id.timer_button_flash -> {
                if (prankFlash) binding.containerTimer.timerButtonFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_timer_flash_on))
                else binding.containerTimer.timerButtonFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_timer_flash_off))
            }
            R.id.timer_button_vibration -> {
                if (prankVibration) binding.containerTimer.timerButtonVibration.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_timer_vibration_on))
                else binding.containerTimer.timerButtonVibration.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_timer_vibration_off))
            }
        }
    }

    /**
     * Confirming stops a running countdown before calling timerShow, which then sees no countdown
     * and closes the panel; cancel leaves everything as it is.
     */
    private fun dialogTimerExit() {
        MaterialAlertDialogBuilder(this)
            .setIcon(R.drawable.ic_dialog_timer)
            .setTitle(R.string.tool_tip_timer)
            .setMessage(R.string.dialog_countdown_exit_message)
            .setPositiveButton(R.string.dialog_exit) { _, _ ->
                if (isTimerRun()) {
                    timer?.timerRun = false
                    timerStop()
                }
                timerShow()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    /**
     * Requests lasting audio focus. On API 26 and up this uses an AudioFocusRequest with game
     * usage and delayed gain allowed, with its listener run on SoundPoolHandler.handler; below
     * that it uses the stream-based call. Only a transient loss is handled, by lossAudioFocus, and
     * other focus changes are ignored.
     */
    @Suppress("DEPRECATION")
    private fun setAudioFocusChange() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAudioAttributes(
                    AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_GAME)
                        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        build()
                    }
                )
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener( { focusChange ->
                    when (focusChange) {
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> lossAudioFocus()
                    }
                }, SoundPoolHandler.handler!!)
                build()
            }
            audioManager.requestAudioFocus(focusRequest)

        } else { // API 0...25
            focusChangeListener =  AudioManager.OnAudioFocusChangeListener { focusChange ->
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> lossAudioFocus()
                }
            }
            audioManager.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * Abandons focus with whichever object setAudioFocusChange built for this API level.
     */
    @Suppress("DEPRECATION")
    private fun releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else { // API 0...25
            audioManager.abandonAudioFocus(focusChangeListener)
        }
    }

    /**
     * Looked up from the system service on each access.
     */
    private val audioManager: AudioManager
        get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Stops playback and the latch, then stops a running countdown, clearing timerRun before
     * timerStop redraws the switch.
     */
    private fun lossAudioFocus() {
        if (soundPlaying) {
            soundStarting()
            if (buttonPlay) {
                buttonPlay = false
                setButtonImage(R.id.button_prank_play)
            }
        }
        if (isTimerRun()) {
            timer?.timerRun = false
            timerStop()
        }
    }

    /**
     * Shared by other classes and by every instance of this activity. The back handler resets the
     * speed but none of these, and timerLoop starts as true.
     */
    companion object {
        var soundPlaying = false
        var prankVibration = false
        var prankFlash = false
        var timerLoop = true
    }
}
