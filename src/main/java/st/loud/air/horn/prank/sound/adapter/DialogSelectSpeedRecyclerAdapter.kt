package st.loud.air.horn.prank.sound.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.databinding.ItemRecyclerDialogSelectSpeedBinding
import st.loud.air.horn.prank.sound.interfaces.SelectSpeedListener
import st.loud.air.horn.prank.sound.objects.SpeedSound

/**
 * Adapter for displaying available playback speed options in a dialog.
 * 
 * This adapter presents the given playback speeds in a RecyclerView,
 * allowing users to select their preferred speed for sound playback.
 * An accent indicator shows which speed is currently active.
 * 
 * @property resources Android resources for accessing string resources
 * @property speedOptions List of available playback speed values
 * @property speedSelectListener Listener for speed selection events
 */
class DialogSelectSpeedRecyclerAdapter(
    private val resources: Resources,
    private val speedOptions: List<Float>,
    private val speedSelectListener: SelectSpeedListener
) : RecyclerView.Adapter<DialogSelectSpeedRecyclerAdapter.SpeedViewHolder>() {

    /**
     * ViewHolder for speed selection items.
     * 
     * Each ViewHolder handles click events for speed selection.
     * 
     * @property binding View binding for the speed item layout
     * @property speedOptions List of speed values for position mapping
     * @property speedListener Listener for handling speed selection
     */
    class SpeedViewHolder(
        val binding: ItemRecyclerDialogSelectSpeedBinding,
        private val speedOptions: List<Float>,
        private val speedListener: SelectSpeedListener,
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            // Make the entire speed container clickable
            binding.speedContainer.setOnClickListener(this)
        }

        /**
         * Maps click events to speed selection callbacks.
         * Uses the current layout position to determine which speed was selected.
         */
        override fun onClick(v: View) {
            // layoutPosition indexes speedOptions, the same list the adapter counts and binds, so
            // clicks match the row shown.
            val position = layoutPosition
            speedListener.onClickSelectSpeed(speedOptions[position])
        }
    }

    /**
     * Creates new ViewHolder instances.
     * Inflates the speed item layout and configures the ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
        val binding = ItemRecyclerDialogSelectSpeedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets the adapter's own list reference, so positions in onClick and
        // onBindViewHolder refer to the same entries.
        return SpeedViewHolder(binding, speedOptions, speedSelectListener)
    }

    /**
     * Binds a speed value to the ViewHolder.
     * 
     * Sets the formatted speed value, its description label,
     * and updates the accent indicator visibility based on current selection.
     */
    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        // Every bind reads the list and SpeedSound.currentSpeed again, so a recycled holder never
        // keeps an old value or accent.
        val speed = speedOptions[position]
        val binding = holder.binding

        // Display the formatted speed value
        binding.speedVal.text = SpeedSound.formatSpeedText(speed)

        // Display descriptive label
        binding.speedText.text = getSpeedDescription(speed)

        // Show/hide accent indicator based on current speed selection
        updateAccentVisibility(binding.speedAccentBack, speed)
    }

    /**
     * Returns the total number of speed options.
     */
    override fun getItemCount(): Int {
        return speedOptions.size
    }

    /**
     * Gets the localized description for a speed value.
     * 
     * Maps standard speed values to their corresponding string resources.
     * Non-standard values return a space character.
     * 
     * @param speed The speed value
     * @return Localized description string
     */
    private fun getSpeedDescription(speed: Float): String {
        // A Kotlin when on a Float uses exact equality, so only these five values get a label. A
        // value such as 1.25f, or one computed to be near 1.5f, gets the fallback.
        return when (speed) {
            0.5f -> resources.getString(R.string.dialog_speed_half)      // Half speed
            0.75f -> resources.getString(R.string.dialog_speed_slower)   // Slightly slower than normal
            1.0f -> resources.getString(R.string.dialog_speed_normal)    // Normal speed (base)
            1.5f -> resources.getString(R.string.dialog_speed_faster)    // Slightly faster than normal
            2.0f -> resources.getString(R.string.dialog_speed_double)    // Double speed
            else -> " "  // Fallback for non-standard values
        }
    }

    /**
     * Updates the visibility of the accent indicator.
     * 
     * Shows the accent only for the currently selected speed
     * from SpeedSound.currentSpeed.
     * 
     * @param accentView The accent View to show/hide
     * @param speed The speed value to check against
     */
    private fun updateAccentVisibility(accentView: View, speed: Float) {
        // This is an exact Float comparison with the global SpeedSound.currentSpeed, read at bind
        // time. After currentSpeed changes, the accent moves only when rows are rebound.
        accentView.visibility = if (speed == SpeedSound.currentSpeed) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so unselected rows do not reserve space for the accent.
            View.GONE
        }
    }
}
