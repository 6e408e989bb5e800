package st.loud.air.horn.prank.sound.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.SoftReference

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.content.Prank
import st.loud.air.horn.prank.sound.databinding.ItemRecyclerPrankBinding
import st.loud.air.horn.prank.sound.interfaces.PrankListener
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.DecodeBitmap
import st.loud.air.horn.prank.sound.objects.S

/**
 * Adapter for displaying prank sounds in a RecyclerView.
 * 
 * This adapter handles the display of prank sound items with images, names,
 * and per-prank colors. It keeps the decoded bitmap in a SoftReference.
 * 
 * Features:
 * - Colors based on prank type
 * - Bitmap loading with SoftReference
 * - Click position mapping depending on list type
 * 
 * @property list The list of prank sounds to display
 * @property tagList Tag identifying list type (LIST_MAIN uses the clicked position directly)
 * @property context Context for resource access
 * @property listener Callback for prank interactions
 */
class PrankRecyclerAdapter(
    private val list: List<Prank>,
    private val tagList: Int,
    private val context: Context,
    private val listener: PrankListener
) : RecyclerView.Adapter<PrankRecyclerAdapter.ViewHolder>() {

    // Image size for RecyclerView items from dimensions resource
    private var imageSize: Int =
        context.resources.getDimensionPixelSize(R.dimen.item_recycler_image_size)

    /**
     * ViewHolder for prank sound items.
     * 
     * Holds references to item views and handles click events.
     * Keeps a SoftReference to the bitmap, allowing garbage
     * collection when memory is low.
     * 
     * @property binding View binding for the item layout
     * @property list Current prank list for position mapping
     * @property tagList List type identifier
     * @property listener Callback for click events
     */
    class ViewHolder(
        val binding: ItemRecyclerPrankBinding,
        private val list: List<Prank>,
        private val tagList: Int,
        private val listener: PrankListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        // SoftReference for bitmap caching
        var softReferenceBitmap: SoftReference<Bitmap>? = null

        init {
            // The whole card is the click target, not only the image or the name.
            binding.root.setOnClickListener(this)
        }

        /**
         * Stores a bitmap reference if not already cached.
         * Uses SoftReference to allow garbage collection when memory is needed.
         */
        fun setSoftReferenceBitmap(newBitmap: Bitmap) {
            // Only the first bitmap given to this holder is kept. Later calls, including binds of
            // other pranks after recycling, leave the reference unchanged.
            if (softReferenceBitmap == null)
                softReferenceBitmap = SoftReference(newBitmap)
        }

        /**
         * Handles click events differently based on list type.
         * For tagList == S.Tag.LIST_MAIN, uses the clicked position directly.
         * Otherwise, finds the original index by matching prank codes.
         */
        override fun onClick(v: View) {
            // Any tagList other than LIST_MAIN means this list is not laid out like Content.pranks.
            // The listener expects an index into Content.pranks, so the row's code is looked up
            // there.
            if (tagList != S.Tag.LIST_MAIN) {
                val code = list[layoutPosition].code

                // Search for matching prank in the full list to get correct index
                for ((i, prank) in Content.pranks.withIndex()) {
                    // The first matching code wins. If no prank in Content.pranks has this code,
                    // the listener is not called.
                    if (prank.code == code) {
                        listener.onClickPrank(i)
                        break
                    }
                }
            } else
            // Use the clicked position directly
                listener.onClickPrank(layoutPosition)

        }
    }

    /**
     * Creates new ViewHolder instances.
     * Inflates the layout and configures the ViewHolder with necessary data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerPrankBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, list, tagList, listener)
    }

    /**
     * Binds prank data to the ViewHolder.
     * 
     * Loads the thumbnail bitmap and applies colors from resources.
     * The triangle indicator and name use the darker shade.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prank = list[position]
        val b = holder.binding

        // Decode and cache the prank's thumbnail image
        val bitmap = DecodeBitmap.decodeSampledBitmapFromResource(
            holder.softReferenceBitmap?.get(),
            context.resources, prank.imageRVId, imageSize,
            270,
            135
        )
        // The decoder gets the holder's earlier bitmap, which may be null, and its result is
        // stored only if the holder holds no reference yet.
        holder.setSoftReferenceBitmap(bitmap)

        b.image.setImageBitmap(bitmap)

        // Apply colors for card background and triangle indicator
        val color = ContextCompat.getColor(context, prank.colorID)
        // The darker shade is used for both the triangle and the name background, which sit over
        // the lighter card colour.
        val colorD = ContextCompat.getColor(context, prank.colorDarkID)

        // All colours are set on every bind because holders are reused across pranks with
        // different colours.
        b.root.setCardBackgroundColor(color)
        b.triangle.setColorFilter(colorD)
        b.name.setBackgroundColor(colorD)
        // nameId is a string resource id, resolved through the adapter's context.
        b.name.text = context.getString(prank.nameId)

    }

    override fun getItemCount() = list.size

}
