/*
 * Shows a feedback form that, on send, passes the typed text followed by device details from
 * DeviceData to GeneralFun.sendMail. The typed text survives recreation through saved state under
 * S.Key.REVIEW. onSaveInstanceState writes it, and onCreateDialog puts it back into the field
 * before the view goes to the builder.
 */
package st.loud.air.horn.prank.sound.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.databinding.DialogFeedbackBinding
import st.loud.air.horn.prank.sound.objects.DeviceData
import st.loud.air.horn.prank.sound.objects.GeneralFun
import st.loud.air.horn.prank.sound.objects.S

class DialogFeedback : DialogFragment() {
    private var binding: DialogFeedbackBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())

        binding = DialogFeedbackBinding.inflate(layoutInflater)
        binding?.let { binding ->

            savedInstanceState?.let {
                // Restoring happens only when the dialog is recreated and a non-null review was
                // saved; otherwise the field keeps its default content.
                val str = it.getString(S.Key.REVIEW)
                if (str != null) {
                    binding.textField.editText?.let { editText ->
                        editText.setText(str)
                    }
                }

            }

            builder.setView(binding.root)
                .setIcon(R.drawable.ic_nav_menu_feedback)
                .setTitle(R.string.nav_menu_feedback)
                .setPositiveButton(R.string.dialog_send) { _, _ ->
                    GeneralFun.sendMail(
                        requireActivity(),
                        getString(R.string.mail_feedback_name),
                        message()
                    )
                }
                .setNegativeButton(R.string.dialog_cancel, null)
        }

        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-empty text is stored, so an empty field leaves no key, and the restore step
        // then skips the field.
        var str = binding?.textField?.editText?.text.toString()
        if (str != "") {
            outState.putString(S.Key.REVIEW, str)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun message(): String {
        // Both the binding and the edit text are read with !!, so this must run only while the
        // view exists, as it does from the send button. The device data is appended directly after
        // the user's text, with no separator added here.
        return binding!!.textField.editText!!.text.toString() + DeviceData(requireActivity()).get()
    }

}
