/*
 * Lists two information entries, privacy policy and licenses, and hands the tapped index to the
 * hosting context, which must implement InformationListener. onAttach does the cast, and the
 * fragment lifecycle runs it before onCreateDialog, so the click handler always finds the listener
 * already set.
 */
package st.loud.air.horn.prank.sound.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.interfaces.InformationListener

class DialogInformation : DialogFragment() {
    private lateinit var listener: InformationListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireActivity())
            .setIcon(R.drawable.ic_nav_menu_information)
            .setTitle(R.string.nav_menu_information)
            .setItems(
                arrayOf<CharSequence>(
                    getString(R.string.dialog_information_privacy_policy),
                    getString(R.string.dialog_information_licenses)
                )
            ) { _, which ->
                listener.onClickInformation(which)
            }
            .setNegativeButton(R.string.dialog_back, null)
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without the interface fails here, at attach time, with a message that names
            // the context, instead of failing later at the click.
            listener = context as InformationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement InformationListener")
        }
    }
}
