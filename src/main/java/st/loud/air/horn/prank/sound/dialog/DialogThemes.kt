/*
 * Shows the app's color themes in a list and passes a tapped theme to the host activity. initView
 * builds the binding and adapter from a fixed theme list before the builder uses binding.root as
 * its view. A tap goes through an anonymous ThemeListener to the host. The dialog never dismisses
 * itself on a tap, which leaves closing to the host or the Back button.
 */
package st.loud.air.horn.prank.sound.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.adapter.ThemeRecyclerAdapter
import st.loud.air.horn.prank.sound.content.Theme
import st.loud.air.horn.prank.sound.databinding.DialogThemesBinding
import st.loud.air.horn.prank.sound.interfaces.ThemeListener
import st.loud.air.horn.prank.sound.objects.S

class DialogThemes : DialogFragment() {

    /**
     * Set in initView and cleared in onDestroyView.
     */
    private var binding: DialogThemesBinding? = null
    /**
     * The host activity, set in onAttach, which runs before onCreateDialog.
     */
    private lateinit var listener: ThemeListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before the builder below, which reads binding.root.
        initView()

        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireActivity())
            .setIcon(R.drawable.ic_nav_menu_themes)
            .setTitle(R.string.dialog_title_themes)
            .setView(binding?.root)
            .setNegativeButton(R.string.dialog_back, null)

        return builder.create()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement ThemeListener, or attach fails here with a clearer
            // message.
            listener = context as ThemeListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ThemeListener")
        }
    }

    private fun initView() {
        binding = DialogThemesBinding.inflate(layoutInflater).apply {
            rvTheme.adapter = ThemeRecyclerAdapter(requireContext(),
                getThemes(),
                object :
                    ThemeListener {
                    // Forwards each tap to the host listener, reading the listener field at tap
                    // time.
                    override fun onClickTheme(theme: Theme) {
                        listener.onClickTheme(theme)
                    }

                })
        }
    }

    private fun getThemes(): List<Theme> {
        // Eight themes in display order, each pairing a settings value, a style, a name string and
        // a preview color; the red entry is labelled with the default theme name.
        return listOf(
            Theme(
                S.Val.SETTINGS_THEME_COLOR_RED,
                R.style.Theme_SoundsFunny_Red,
                R.string.theme_default,
                R.color.color_primary_red_for_recycler
            ),
            Theme(
                S.Val.SETTINGS_THEME_COLOR_PINK,
                R.style.Theme_SoundsFunny_Pink,
                R.string.theme_pink,
                R.color.color_primary_pink
            ),
            Theme(
                S.Val.SETTINGS_THEME_COLOR_PURPLE,
                R.style.Theme_SoundsFunny_Purple,
                R.string.theme_purple,
                R.color.color_primary_purple
            ),
            Theme(
                S.Val.SETTINGS_THEME_COLOR_INDIGO,
                R.style.Theme_SoundsFunny_Indigo,
                R.string.theme_indigo,
                R.color.color_primary_indigo
            ),
            Theme(
                S.Val.SETTINGS_THEME_COLOR_BLUE,
                R.style.Theme_SoundsFunny_Blue,
                R.string.theme_blue,
                R.color.color_primary_blue_for_recycler
            ),
            Theme(
                S.Val.SETTINGS_THEME_COLOR_TEAL,
                R.style.Theme_SoundsFunny_Teal,
                R.string.theme_teal,
                R.color.color_primary_teal
            ),
            Theme(
                S.Val.SETTINGS_THEME_COLOR_GREEN,
                R.style.Theme_SoundsFunny_Green,
                R.string.theme_green,
                R.color.color_primary_green
            ),
            Theme(
                S.Val.SETTINGS_THEME_COLOR_BLUE_GRAY,
                R.style.Theme_SoundsFunny_BlueGray,
                R.string.theme_blue_gray,
                R.color.color_primary_blue_gray
            ),
        )
    }
}
