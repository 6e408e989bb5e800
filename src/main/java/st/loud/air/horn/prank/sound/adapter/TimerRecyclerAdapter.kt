package st.loud.air.horn.prank.sound.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.content.SoundTimer
import st.loud.air.horn.prank.sound.databinding.ItemRecyclerTimerBinding
import st.loud.air.horn.prank.sound.interfaces.TimerSoundSelectRVListener
import st.loud.air.horn.prank.sound.objects.DecodeBitmap

/**
 * Adapter for displaying timer sound options in a RecyclerView.
 * 
 * This adapter shows sound items available for the timer,
 * plus a special "add" item represented by a null entry.
 * 
 * Features:
 * - Icons and colors for timer sounds
 * - Special plus icon for the null item
 * - Click handling for sound selection
 * - Image loading depending on image size
 * 
 * @property list The list of timer sounds (can include null for special items)
 * @property context Context for resource access
 * @property listener Callback for timer sound selection
 */
class TimerRecyclerAdapter(
    private val list: List<SoundTimer?>,
    private val context: Context,
    private val listener: TimerSoundSelectRVListener
) : RecyclerView.Adapter<TimerRecyclerAdapter.ViewHolder>() {

    /** Size of timer image in pixels for consistent display */
    private var imageSize: Int =
        context.resources.getDimensionPixelSize(R.dimen.item_recycler_timer_image_size)

    /**
     * ViewHolder for timer sound items.
     * 
     * Handles click events for both regular timer sounds and the special
     * "add" item.
     * 
     * @property binding View binding for the timer item layout
     * @property listener Callback for handling item clicks
     */
    class ViewHolder(
        val binding: ItemRecyclerTimerBinding,
        private val listener: TimerSoundSelectRVListener,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // Make the image container clickable for selection
            binding.cvImage.setOnClickListener(this)
        }

        /**
         * Handles click events for timer sound selection.
         * Notifies the listener with the clicked position.
         */
        override fun onClick(v: View) {
            // Only the position is reported, so the listener has to index the same list, with its
            // null entries, to tell the add item from a sound.
            listener.onClickTimerSoundSelectRV(layoutPosition)
        }
    }

    /**
     * Creates new ViewHolder instances.
     * Inflates the timer item layout and configures click handling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerTimerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Unlike the other holders, this one holds no list, and the adapter resolves nothing on
        // click.
        return ViewHolder(binding, listener)
    }

    /**
     * Binds timer data to the ViewHolder.
     * 
     * Handles two display modes:
     * 1. Regular timer items with their images and colors
     * 2. Special "add" item with plus icon (when timer is null)
     * 
     * Small images are decoded as sampled bitmaps, larger ones are set directly.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timer = list[position]
        val b = holder.binding

        // A null entry is drawn as the add item. It may appear at any position, and the list may
        // hold more than one.
        if (timer == null) {
            // Special "add" item
            b.image.scaleType = ImageView.ScaleType.CENTER  // Center the plus icon
            // The scale type and background are set in both branches because a holder can be
            // recycled between the add item and a sound.
            b.image.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_timer_recycler_plus)
            )
            b.root.setCardBackgroundColor(Color.WHITE)  // Clean white background
        } else {
            // Regular timer sound item
            b.image.scaleType = ImageView.ScaleType.CENTER_CROP  // Fill the space
            
            // Decode a sampled bitmap for small image sizes
            if (imageSize <= 135) {
                // The branch depends on imageSize in pixels from getDimensionPixelSize, so it can
                // differ between devices if the dimension depends on density. Sizes of 135 or less
                // are sampled down, larger ones load the resource unsampled.
                b.image.setImageBitmap(
                    DecodeBitmap.decodeSampledBitmapFromResource(
                        context.resources, timer.imageRVId, imageSize,
                        270,
                    )
                )
            } else
                b.image.setImageResource(timer.imageRVId)
                
            // Apply background color
            b.root.setCardBackgroundColor(ContextCompat.getColor(context, timer.colorID))
        }
    }

    /**
     * The count includes null add entries, so positions line up one-to-one with list indices.
     */
    override fun getItemCount() = list.size

}
