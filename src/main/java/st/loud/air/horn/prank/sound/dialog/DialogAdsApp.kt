/*
 * Shows a dialog that advertises another app, choosing its icon, name and description by comparing
 * the fragment's tag with package strings from resources; a null or unknown tag falls back to the
 * fart entries. The positive button passes that same tag to GeneralFun.rateApp, and the negative
 * button only closes the dialog. The view binding is created in onCreateDialog and cleared in
 * onDestroyView.
 */
package st.loud.air.horn.prank.sound.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.databinding.DialogAdsAppBinding
import st.loud.air.horn.prank.sound.objects.DecodeBitmap
import st.loud.air.horn.prank.sound.objects.GeneralFun

class DialogAdsApp : DialogFragment() {
    /**
     * Nullable so that onDestroyView can drop the reference to the inflated views; it is non-null
     * only between onCreateDialog and onDestroyView.
     */
    private var binding: DialogAdsAppBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())

        binding = DialogAdsAppBinding.inflate(layoutInflater)
        binding?.let { binding ->
            binding.appAdsIcon.setClipToOutline(true)
            // w is a dimension resource converted to pixels, so it changes with screen density,
            // while h stays fixed. For example, if the dimension gives 100 px, the branch below
            // decodes a sampled bitmap for 100 by 250; if it gives 150 px, the full drawable is
            // set instead.
            val w =
                binding.appAdsIcon.resources.getDimensionPixelSize(R.dimen.item_recycler_sound_select_image_size)
            val h = 250
            // Small icon sizes get a downsampled bitmap instead of the full resource
            if (w <= 125) {
                binding.appAdsIcon.setImageBitmap(
                    DecodeBitmap.decodeSampledBitmapFromResource(
                        binding.appAdsIcon.resources,
                        getAppIcon(),
                        w,
                        h
                    )
                )
            } else {
                binding.appAdsIcon.setImageResource(getAppIcon())
            }

            binding.appAdsName.text = getAppName()

            binding.appAdsAbout.text = getAppAbout()

            // The tag must be set when the dialog is shown, because the click handler uses tag!!
            // and a null tag would throw on click. The null listener on the negative button means
            // that button only dismisses the dialog.
            builder.setView(binding.root)
                .setPositiveButton(R.string.dialog_set) { _, _ ->
                    GeneralFun.rateApp(requireActivity(), tag!!)
                }
                .setNegativeButton(R.string.dialog_back, null)
        }

        return builder.create()
    }

    /**
     * getAppIcon, getAppName and getAppAbout share the same lookup, checking the tag against each
     * package string in order. Supporting another app means adding a matching branch to all three.
     */
    private fun getAppIcon(): Int {
        return when (tag) {
            getString(R.string.ads_app_package_fart) -> {
                R.drawable.ads_app_fart
            }
            getString(R.string.ads_app_package_sirens) -> {
                R.drawable.ads_app_sirens
            }

            else -> {
                R.drawable.ads_app_fart
            }
        }
    }

    private fun getAppName(): String {
        return when (tag) {
            getString(R.string.ads_app_package_fart) -> {
                getString(R.string.ads_app_name_fart)
            }
            getString(R.string.ads_app_package_sirens) -> {
                getString(R.string.ads_app_name_sirens)
            }

            else -> {
                getString(R.string.ads_app_name_fart)
            }
        }
    }

    private fun getAppAbout(): String {
        return when (tag) {
            getString(R.string.ads_app_package_fart) -> {
                getString(R.string.ads_app_about_fart)
            }
            getString(R.string.ads_app_package_sirens) -> {
                getString(R.string.ads_app_about_sirens)
            }

            else -> {
                getString(R.string.ads_app_about_fart)
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super runs, so nothing in this fragment keeps the
        // destroyed views.
        binding = null
        super.onDestroyView()
    }

}
