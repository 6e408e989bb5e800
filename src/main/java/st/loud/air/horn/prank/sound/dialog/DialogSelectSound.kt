/*
 * Shows a picker in which the user assigns a prank sound to one timer slot, and reports the choice
 * to the host activity. newInstance packs the slot list and slot index into arguments.
 * onCreateDialog reads them, builds the buttons, fills an empty slot with a default and hands the
 * list to the recycler adapter. Row taps arrive in onClickTimerSoundSelectDialogRV, which repaints
 * the previous choice as off and records the new one in the slot object that Choose later sends to
 * the host.
 */
package st.loud.air.horn.prank.sound.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.adapter.DialogSelectSoundRecyclerAdapter
import st.loud.air.horn.prank.sound.content.SoundTimerDialog
import st.loud.air.horn.prank.sound.databinding.DialogSoundSelectBinding
import st.loud.air.horn.prank.sound.interfaces.TimerSoundSelectDialogListener
import st.loud.air.horn.prank.sound.interfaces.TimerSoundSelectDialogRVListener
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.S

class DialogSelectSound : DialogFragment(), TimerSoundSelectDialogRVListener {

    /**
     * Nulled in onDestroyView, so code that may run after the view is gone must reach it through
     * safe calls, as below.
     */
    private var binding: DialogSoundSelectBinding? = null
    /**
     * One entry per timer slot, where a null entry is a slot without a sound; arguments() must
     * fill it before anything reads it.
     */
    private lateinit var soundsTimerDialog: ArrayList<SoundTimerDialog?>
    /**
     * Index into soundsTimerDialog of the slot this dialog edits.
     */
    private var positionTimerSound = 0

    private var recyclerAdapter: DialogSelectSoundRecyclerAdapter? = null
    private lateinit var listener: TimerSoundSelectDialogListener
    /**
     * The same object as soundsTimerDialog[positionTimerSound], set by initSoundTimerDialog, so
     * row taps that change it also change that list entry.
     */
    private lateinit var soundTimerDialog: SoundTimerDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())

        binding = DialogSoundSelectBinding.inflate(layoutInflater)
        // Must come first, because the Clear check and initSoundTimerDialog both index the list it
        // loads.
        arguments()

        // The Choose handler reads soundTimerDialog only when pressed, so it can be attached
        // before initSoundTimerDialog assigns that field.
        binding?.let { b ->
            builder.setView(b.root)
                .setPositiveButton(R.string.dialog_choose) { _, _ ->
                    listener.onClickTimerSoundSelectDialog(
                        soundTimerDialog.positionPrank,
                        soundTimerDialog.positionPrankSound,
                        positionTimerSound
                    )
                }

            // Checked before initSoundTimerDialog fills an empty slot, so Clear appears only for a
            // slot that already had a sound, and only while at least two slots hold one; it sends
            // S.Val.CLEAR_SOUND with sound index 0.
            if (soundsTimerDialog[positionTimerSound] != null && isClearSoundTimer()) {
                builder.setNegativeButton(R.string.dialog_clear) { _, _ ->
                    listener.onClickTimerSoundSelectDialog(
                        S.Val.CLEAR_SOUND,
                        0,
                        positionTimerSound
                    )
                }
            }
            initSoundTimerDialog()

            recyclerAdapter = DialogSelectSoundRecyclerAdapter(
                requireContext(),
                positionTimerSound,
                soundsTimerDialog,
                this,
            )
            with(b.rvTimerSoundSelect) {
                adapter = recyclerAdapter
                // Scrolls toward the row one above the selected prank; for example, prank 5
                // scrolls to position 4.
                scrollToPosition(soundTimerDialog.positionPrank - 1)
            }
        }
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement TimerSoundSelectDialogListener, and any other
            // context fails here with a clearer message.
            listener = context as TimerSoundSelectDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TimerSoundSelectDialogListener")
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The host is told each time the fragment is destroyed, whichever way the dialog was
        // closed.
        listener.onDestroyTimerSoundDialog()
        super.onDestroy()
    }

    override fun onClickTimerSoundSelectDialogRV(
        positionPrank: Int,
        positionPrankSound: Int,
    ) {
        // Finds the row of the previous choice by its adapter position, then the button for its
        // sound index 0 to 2 inside that row; any other index gives id 0, which matches none of
        // those three buttons.
        val soundButton: ImageView? =
            binding?.rvTimerSoundSelect?.layoutManager?.findViewByPosition(soundTimerDialog.positionPrank)
                ?.findViewById(
                    when (soundTimerDialog.positionPrankSound) {
                        0 -> R.id.button_select_sound_1
                        1 -> R.id.button_select_sound_2
                        2 -> R.id.button_select_sound_3
                        else -> 0
                    }
                )
        if (soundButton != null) {
            // The previous button is still on screen, so it is repainted directly as off, tinted
            // with the dark color of its prank.
            val backGround = GeneralFun.getColorDrawable(
                requireContext(),
                R.drawable.background_button_off,
                ContextCompat.getColor(
                    requireActivity(),
                    Content.pranks[soundTimerDialog.positionPrank].colorDarkID,
                )
            )
            GeneralFun.setImageResources(
                soundButton,
                backGround,
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_on_background
                )
            )
        } else {
            // The row is off screen or not laid out, so the adapter rebinds it instead.
            recyclerAdapter?.notifyItemChanged(soundTimerDialog.positionPrank)
        }
        // Stored last, because the lookup above needs the old positions.
        soundTimerDialog.positionPrank = positionPrank
        soundTimerDialog.positionPrankSound = positionPrankSound
    }

    private fun arguments() {
        arguments?.let {
            // API 33 and up use the typed getter, and older versions use the deprecated untyped
            // one; in either case a missing list throws at !!.
            soundsTimerDialog = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    S.Key.TIMER_SOUND_DIALOG,
                    SoundTimerDialog::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(
                    S.Key.TIMER_SOUND_DIALOG
                )!!
            }
            positionTimerSound =
                requireArguments().getInt(S.Key.POSITION_TIMER_SOUND)
        }
    }

    private fun initSoundTimerDialog() {
        // A slot without a sound gets a new entry with prank 0 and a default sound index, and it
        // is written into the list so the adapter and the Choose handler see it.
        if (soundsTimerDialog[positionTimerSound] == null) {
            soundsTimerDialog[positionTimerSound] =
                SoundTimerDialog(0, getPositionPrankSound())
        }
        soundTimerDialog = soundsTimerDialog[positionTimerSound]!!
    }

    companion object {
        @JvmStatic
        fun newInstance(
            soundsTimerDialog: ArrayList<SoundTimerDialog?>,
            positionTimerSound: Int,
        ): DialogSelectSound {
            // Keeps the list and slot index in the arguments bundle, which the framework restores
            // when it recreates the fragment.
            val frag = DialogSelectSound()
            val args = Bundle()
            args.putParcelableArrayList(
                S.Key.TIMER_SOUND_DIALOG,
                soundsTimerDialog
            )
            args.putInt(S.Key.POSITION_TIMER_SOUND, positionTimerSound)
            frag.arguments = args
            return frag
        }
    }

    // Chooses the default sound index for a new timer sound from the sound indices already taken
    private fun getPositionPrankSound(): Int {
        // Taken sounds are checked across all slots, whatever their prank. Example: one slot on
        // prank 0 with sound 0 taken gives 1. Two slots on prank 0 with sound 1 taken and sound 2
        // free gives 2, and with both taken gives 0. Any count other than 1 or 2 gives 0.
        val count0 = soundsTimerDialog.count { it != null && it.positionPrank == 0 }
        val hasSound0 = soundsTimerDialog.any { it != null && it.positionPrankSound == 0 }
        val hasSound1 = soundsTimerDialog.any { it != null && it.positionPrankSound == 1 }
        val hasSound2 = soundsTimerDialog.any { it != null && it.positionPrankSound == 2 }

        return when (count0) {
            1 -> if (!hasSound0) 0 else 1
            2 -> if (!hasSound1) 1 else if (!hasSound2) 2 else 0
            else -> 0
        }
    }

    private fun isClearSoundTimer(): Boolean {
        // True only with two or more filled slots, so Clear can never empty the last one.
        return soundsTimerDialog.count { it != null } > 1
    }
}
