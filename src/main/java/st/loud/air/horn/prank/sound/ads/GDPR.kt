/*
 * Decides whether ads may be personalized and stores the choice as an int under KEY_PERSONALIZED
 * in shared preferences. The choice is cached in a static field shared by every instance.
 * initConsent loads the choice; if none is stored, it either shows a consent dialog, for devices
 * whose locale country is in a fixed list, or stores "personalized" and runs initAds. userConsent
 * turns the cached value into the boolean that Yandex.init passes to the SDK. The dialog fragment
 * saves the user's answer and reports back to its host activity through ConsentListener.
 */
package st.loud.air.horn.prank.sound.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import st.loud.air.horn.prank.sound.R
import st.loud.air.horn.prank.sound.databinding.DialogGdprBinding
import st.loud.air.horn.prank.sound.objects.SettingsApp

/**
 * initAds runs only when consent is settled without a dialog. After a dialog answer, the host gets
 * onConsentResult instead.
 */
class GDPR(
    val context: Activity,
    private val fragmentManager: FragmentManager?,
    val initAds: () -> Unit
) {

    constructor(context: Activity) : this(context, null, {})

    companion object {
        // 0 — согласие ещё не загружено (FIRST_OPEN)
        private var consent: Int = 0

        const val KEY_PERSONALIZED = "KEY_PERSONALIZED"
    }

    /**
     * CHECK_PERSONALIZED is never written to preferences. It is only the default when no choice is
     * stored.
     */
    private val FIRST_OPEN = 0
    private val PERSONALIZED = 1
    private val NOT_PERSONALIZED = 2
    private val CHECK_PERSONALIZED = 3
    val TAG_CONSENT_DIALOG = "TAG_CONSENT_DIALOG"

    fun initConsent() {
        loadConsent()

        if (consent == CHECK_PERSONALIZED) {
            // Prevents a second dialog while one with this tag is already attached.
            if (fragmentManager?.findFragmentByTag(TAG_CONSENT_DIALOG) == null) {
                if (isCountryGDPR()) {
                    val dialogFragment = GdprDialogFragment()
                    dialogFragment.show(fragmentManager!!, TAG_CONSENT_DIALOG)
                } else {
                    // Outside the listed countries, "personalized" is assumed and saved, so the
                    // check is not repeated on later launches.
                    consent = PERSONALIZED
                    initAds()

                    SettingsApp.getSharedPreferences(context)?.edit()
                        ?.putInt(KEY_PERSONALIZED, PERSONALIZED)?.apply()
                }
            }
        } else if (consent == PERSONALIZED || consent == NOT_PERSONALIZED) {
            initAds()
        }
    }

    /**
     * True for PERSONALIZED and also for CHECK_PERSONALIZED (no answer yet). Only an explicit
     * refusal gives false.
     */
    val userConsent: Boolean
        get() {
            loadConsent()
            return consent != NOT_PERSONALIZED
        }

    private fun loadConsent() {
        // Preferences are read only while the cache is 0. After that the static value stands until
        // the process ends, and saveConsent updates it directly.
        if (consent == FIRST_OPEN) {
            consent = SettingsApp.getSharedPreferences(context)
                ?.getInt(KEY_PERSONALIZED, CHECK_PERSONALIZED) ?: CHECK_PERSONALIZED
        }
    }

    fun isCountryGDPR(): Boolean {
        val countryGDPR = listOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU",
            "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES",
            "SE", "GB"
        )
        // Uses the default locale's country, so a locale with no country gives false.
        return countryGDPR.contains(Locale.getDefault().country.uppercase(Locale.getDefault()))
    }

    class GdprDialogFragment : DialogFragment() {

        private var listener: ConsentListener? = null
        private var binding: DialogGdprBinding? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            binding = DialogGdprBinding.inflate(layoutInflater)

            val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.gdpr_dialog_title))
                .setIcon(R.drawable.ic_nav_policy)
                .setView(binding!!.root)
                .setPositiveButton(getString(R.string.gdpr_dialog_yes)) { _, _ ->
                    saveConsent(1) // PERSONALIZED
                    listener?.onConsentResult()
                }
                .setNegativeButton(getString(R.string.gdpr_dialog_no)) { _, _ ->
                    saveConsent(2) // NOT_PERSONALIZED
                    listener?.onConsentResult()
                }
            // A dialog that is not cancelable is used only when the host is a class named
            // MainActivity, or when there is no host yet. Elsewhere, back dismisses it without
            // saving, leaving consent unset.
            if (fromMainActivity()) setCancelable(false)

            return alertDialogBuilder.create()
        }

        override fun onStart() {
            super.onStart()

            dialog?.setCanceledOnTouchOutside(false)
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            try {
                // If the host does not implement ConsentListener, the error is printed, the
                // listener stays null and the answer is still saved.
                listener = context as ConsentListener
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }

        private fun saveConsent(choiceConsent: Int) {
            // Writing the shared cache makes userConsent reflect the answer at once.
            consent = choiceConsent

            SettingsApp.getSharedPreferences(requireContext())?.edit()
                ?.putInt(KEY_PERSONALIZED, consent)?.apply()
        }

        private fun fromMainActivity(): Boolean {
            activity?.let {
                return it::class.simpleName == "MainActivity"
            }
            return true
        }
    }

    interface ConsentListener {
        fun onConsentResult()
    }

}
