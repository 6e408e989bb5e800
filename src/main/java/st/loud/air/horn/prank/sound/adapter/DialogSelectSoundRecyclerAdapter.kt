/*
 * Lists every prank in a dialog, each row with its image and three sound buttons, so the user can
 * pick a sound for one timer slot. positionTimerSound is the index of the slot being edited within
 * soundsTimerDialog. A button whose prank and sound pair is held by that slot is drawn as
 * selected, and one held by another slot is disabled. Clicks report the row position and a button
 * index from 0 to 2 to the listener. Row images are decoded through DecodeBitmap, reusing a bitmap
 * each holder keeps in a soft reference.
 */
package st.loud.air.horn.prank.sound.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.SoftReference
import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.content.SoundTimerDialog
import st.loud.air.horn.prank.sound.databinding.ItemRecyclerDialogSelectSoundBinding
import st.loud.air.horn.prank.sound.interfaces.TimerSoundSelectDialogRVListener
import st.loud.air.horn.prank.sound.objects.Anim
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.DecodeBitmap
import st.loud.air.horn.prank.sound.objects.GeneralFun

class DialogSelectSoundRecyclerAdapter(
    private val context: Context,
    private var positionTimerSound: Int,
    private var soundsTimerDialog: ArrayList<SoundTimerDialog?>,
    private val listener: TimerSoundSelectDialogRVListener
) : RecyclerView.Adapter<DialogSelectSoundRecyclerAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ItemRecyclerDialogSelectSoundBinding,
        private val listener: TimerSoundSelectDialogRVListener,
        private val backgroundOn: Drawable,
        private val colorIconButtonOn: Int
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.apply {
                buttonSelectSound1.setOnClickListener(this@ViewHolder)
                buttonSelectSound2.setOnClickListener(this@ViewHolder)
                buttonSelectSound3.setOnClickListener(this@ViewHolder)
            }
        }

        /**
         * Keeps the first bitmap decoded for this holder; the setter never replaces it, and the
         * bitmap is handed back to the decoder on every bind while the garbage collector has not
         * cleared it.
         */
        var softReferenceBitmap: SoftReference<Bitmap>? = null

        fun setSoftReferenceBitmap(
            newBitmap: Bitmap
        ) {
            if (softReferenceBitmap == null) {
                softReferenceBitmap = SoftReference(newBitmap)
            }
        }

        override fun onClick(view: View?) {
            // The row position is also the index into Content.pranks, the list the adapter binds
            // from.
            val positionPrank = layoutPosition
            // Maps the button to a sound index: sound 2 gives 1, sound 3 gives 2, and sound 1 or
            // any other id gives 0.
            val positionPrankSound = when (view?.id) {
                R.id.button_select_sound_2 -> 1
                R.id.button_select_sound_3 -> 2
                else -> 0
            }
            listener.onClickTimerSoundSelectDialogRV(positionPrank, positionPrankSound)
            view?.startAnimation(Anim.scaleButton)
            // Only the tapped button switches to the on style here; the other buttons keep their
            // look until the row is bound again.
            GeneralFun.setImageResources(
                view as ImageView, backgroundOn, colorIconButtonOn
            )
        }
    }

    private val imageSize = context.resources
        .getDimensionPixelSize(R.dimen.item_recycler_timer_card_size)

    /**
     * The icon colors are an inverted pair: off uses the on-background color and on uses the
     * background color, matching the filled on background.
     */
    private val colorIconButtonOff =
        ContextCompat.getColor(context, R.color.color_on_background)
    private val colorIconButtonOn =
        ContextCompat.getColor(context, R.color.color_background)
    private val backgroundOn: Drawable =
        ContextCompat.getDrawable(context, R.drawable.background_button_on)!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRecyclerDialogSelectSoundBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), listener, backgroundOn, colorIconButtonOn
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prank = Content.pranks[position]
        val binding = holder.binding

        // The holder's cached bitmap, if still reachable, goes to the decoder together with the
        // target size taken from resources.
        val bitmap = DecodeBitmap.decodeSampledBitmapFromResource(
            holder.softReferenceBitmap?.get(), context.resources, prank.imageRVId, imageSize, 270, 135
        )
        holder.setSoftReferenceBitmap(bitmap)
        binding.image.setImageBitmap(bitmap)

        // Tooltip text needs API 26, so older devices show the image without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.image.tooltipText = context.getText(prank.nameId)
        }

        // The same image has different colored background
        val backgroundOff = GeneralFun.getColorDrawable(
            context,
            R.drawable.background_button_off,
            ContextCompat.getColor(context, prank.colorDarkID)
        )

        // Each bind resets all three buttons to the off style first, so a recycled row never shows
        // a previous row's selection; checkButton then marks the selected or disabled button.
        GeneralFun.setImageResources(binding.buttonSelectSound1, backgroundOff, colorIconButtonOff)
        GeneralFun.setImageResources(binding.buttonSelectSound2, backgroundOff, colorIconButtonOff)
        GeneralFun.setImageResources(binding.buttonSelectSound3, backgroundOff, colorIconButtonOff)

        checkButton(
            binding.buttonSelectSound1,
            0, position
        )

        checkButton(
            binding.buttonSelectSound2,
            1, position
        )

        checkButton(
            binding.buttonSelectSound3,
            2, position
        )
    }

    override fun getItemCount(): Int {
        return Content.pranks.size
    }

    /**
     * Walks soundsTimerDialog while i counts entries, nulls included. The first entry matching
     * this row and button decides the state: enabled and styled on if its index equals
     * positionTimerSound, otherwise disabled. Each earlier non-matching entry re-enables the
     * button. For example, with slots [A, B], B matching and positionTimerSound 0, i is 1 at the
     * match, so the button is disabled. With an empty list the button is neither enabled nor
     * disabled here.
     */
    private fun checkButton(
        button: ImageView,
        positionButton: Int, position: Int
    ) {
        var i = 0
        val it: Iterator<SoundTimerDialog?> = soundsTimerDialog.iterator()
        while (it.hasNext()) {
            val dialog: SoundTimerDialog? = it.next()
            if (dialog != null && dialog.positionPrank == position && dialog.positionPrankSound == positionButton) {
                if (i == positionTimerSound) {
                    enableButton(button)
                    GeneralFun.setImageResources(
                        button, backgroundOn, colorIconButtonOn
                    )
                } else {
                    GeneralFun.disableButton(
                        true, button
                    )
                }
                return
            }
            enableButton(button)
            i++
        }
    }

    private fun enableButton(view: View) {
        // isClickable serves as the enabled test: a clickable view is left alone, and otherwise
        // disableButton is called with false and the 2dp padding in pixels.
        if (!view.isClickable) GeneralFun.disableButton(
            false, view, context.resources.getDimensionPixelSize(
                R.dimen.padding_2dp
            )
        )
    }
}
