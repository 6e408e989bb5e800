package st.loud.air.horn.prank.sound.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import st.loud.air.horn.prank.sound.content.Theme
import st.loud.air.horn.prank.sound.databinding.ItemRecyclerDialogThemeBinding
import st.loud.air.horn.prank.sound.interfaces.ThemeListener
import st.loud.air.horn.prank.sound.objects.SettingsApp

/**
 * Adapter for displaying theme selection options in a dialog.
 * 
 * This adapter presents available themes with their colors and names,
 * allowing users to select their preferred app appearance. The currently
 * active theme is marked with a visible indicator.
 * 
 * Features:
 * - Color-coded theme display
 * - Selection indicator for active theme
 * - Click handling for theme selection
 * 
 * @property context Context for resource access
 * @property list The list of available themes
 * @property listener Callback for theme selection events
 */
class ThemeRecyclerAdapter(
    private val context: Context,
    private val list: List<Theme>,
    private val listener: ThemeListener
) : RecyclerView.Adapter<ThemeRecyclerAdapter.ViewHolder>() {

    /**
     * ViewHolder for theme items.
     * 
     * Manages click events for theme selection.
     * 
     * @property binding View binding for the theme item layout
     * @property list The current list of themes
     * @property listener Callback for handling theme selection
     */
    class ViewHolder(
        val binding: ItemRecyclerDialogThemeBinding,
        private val list: List<Theme>,
        private val listener: ThemeListener,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // Make theme name clickable for selection
            binding.themeName.setOnClickListener(this)
        }

        /**
         * Handles theme selection when user taps a theme.
         * Notifies the listener with the selected theme object.
         */
        override fun onClick(v: View) {
            // layoutPosition indexes the shared list, so the listener receives the Theme object
            // shown in that row, not a position.
            listener.onClickTheme(list[layoutPosition])
        }
    }

    /**
     * Creates new ViewHolder instances.
     * Inflates the theme item layout and configures click handling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerDialogThemeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder shares the adapter's list reference, so a click and a bind resolve the same
        // entry.
        return ViewHolder(binding, list, listener)
    }

    /**
     * Binds theme data to the ViewHolder.
     * 
     * Sets theme name, applies theme color as background,
     * and shows/hides selection indicator based on current theme.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme = list[position]
        val b = holder.binding

        // Display localized theme name
        b.themeName.text = context.getString(theme.idName)

        // Apply theme's primary color as background
        b.root.setBackgroundColor(ContextCompat.getColor(context, theme.idColorPrimary))

        // Show selection indicator for currently selected theme
        val imageSelect = b.themeSelect
        // The theme is matched by idTheme against the global SettingsApp.theme at bind time. Rows
        // change state only when they are rebound.
        if (SettingsApp.theme == theme.idTheme)
            imageSelect.visibility = View.VISIBLE
        else if (imageSelect.visibility == View.VISIBLE)
            // The else branch is needed because a recycled holder may still show the indicator
            // from an earlier theme. INVISIBLE keeps the space, so rows do not shift. A state
            // other than VISIBLE is left as it is.
            imageSelect.visibility = View.INVISIBLE
    }

    override fun getItemCount() = list.size
}
