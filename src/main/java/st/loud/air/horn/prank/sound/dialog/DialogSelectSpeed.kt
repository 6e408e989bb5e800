/*
 * Shows a list of playback speeds and reports the picked speed to the host activity. The dialog
 * passes itself to the adapter as its SelectSpeedListener, so a row tap lands in
 * onClickSelectSpeed, which forwards the value to the host and dismisses. A Reset button sends the
 * normal speed whenever the current one differs.
 */
package st.loud.air.horn.prank.sound.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.adapter.DialogSelectSpeedRecyclerAdapter
import st.loud.air.horn.prank.sound.databinding.DialogSpeedBinding
import st.loud.air.horn.prank.sound.interfaces.SelectSpeedListener
import st.loud.air.horn.prank.sound.objects.SpeedSound

class DialogSelectSpeed : DialogFragment(), SelectSpeedListener {

    private var binding: DialogSpeedBinding? = null
    /**
     * The host activity, which receives the chosen speed and the destroy notice.
     */
    private lateinit var speedListener: SelectSpeedListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupBinding()

        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireActivity())
            .setIcon(R.drawable.ic_dialog_speed_sound)
            .setTitle(R.string.dialog_title_speed)
            .setView(binding?.root)
            .setNegativeButton(R.string.dialog_back, null)

        // Reset appears only when the speed is not normal, and it sends SPEED_NORMAL.
        if (!SpeedSound.isNormalSpeed()) {
            builder.setNeutralButton(R.string.dialog_reset) { _, _ -> speedListener.onClickSelectSpeed(SpeedSound.SPEED_NORMAL) }
        }

        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SelectSpeedListener, or attach fails with this message.
        speedListener = context as? SelectSpeedListener
            ?: throw ClassCastException("$context must implement SelectSpeedListener")
    }

    override fun onDestroy() {
        binding = null
        // The host is told on each destroy, whether the dialog closed by a pick, Back, Reset or
        // outside dismissal.
        speedListener.onDestroySelectSpeedDialog()
        super.onDestroy()
    }

    /**
     * Required by the interface; the host is notified from onDestroy instead.
     */
    override fun onDestroySelectSpeedDialog() {}

    override fun onClickSelectSpeed(speed: Float) {
        speedListener.onClickSelectSpeed(speed)
        // Closes after a pick, since a tap on a list row does not close the dialog by itself.
        dismiss()
    }

    private fun setupBinding() {
        binding = DialogSpeedBinding.inflate(layoutInflater).apply {
            rvSpeed.apply {
                adapter = DialogSelectSpeedRecyclerAdapter(
                    resources,
                    SpeedSound.SPEED_OPTIONS,
                    this@DialogSelectSpeed,
                )

                // Targets four rows above the current speed; for example, index 6 scrolls to 2. A
                // speed that is not among the options counts as index 0.
                layoutManager?.scrollToPosition(
                    SpeedSound.SPEED_OPTIONS.indexOf(SpeedSound.currentSpeed).coerceAtLeast(0) - 4
                )
            }
        }
    }
}
