/*
 * Builds a text block of device details: maker and model, a device size resource value, the
 * Android release, the app version name and a locale string. Each piece is prefixed by a localized
 * label from string resources. get joins the pieces in a fixed order and puts them after blank
 * lines and a separator, so the block can be appended after other text.
 */
package st.loud.air.horn.prank.sound.objects

import android.content.Context
import android.os.Build

import st.loud.air.horn.prank.sound.R

class DeviceData(val context: Context) {
//--------------------------------------------------------------------------------------------------

    fun get(): String{

        val separation = context.getString(R.string.feedback_device_data)

        val resultDevice =

        separation +
                deviceName() +", "+
                deviceSize()+
                versionAndroid()+
                versionApp()+
                localApp()

        // The result is three newlines, then "--", a newline and the labelled data.
        return "\n\n\n--\n$resultDevice"
    }

//--------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------

    private fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker when the model already starts with it: maker "abc" with model
        // "abc one" gives "Abc one", while maker "abc" with model "Z1" gives "Abc Z1".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    private fun capitalize(s: String?): String {
        // Null or empty input gives the fallback "Unknown"; otherwise only the first character is
        // upper-cased and the rest is kept as is.
        if (s == null || s.length == 0) {
            return "Unknown"
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }
//--------------------------------------------------------------------------------------------------

    private fun deviceSize(): String{

        val size = context.getString(R.string.feedback_device_size)

        val deviceSize = context.resources.getInteger(R.integer.device_size)

        // The trailing comma and space separate this piece from the next one; localApp adds none
        // because it comes last.
        return "$size$deviceSize, "
    }
//--------------------------------------------------------------------------------------------------

    private fun versionAndroid(): String{

        val version = context.getString(R.string.feedback_version_android)

        val deviceVersion = Build.VERSION.RELEASE

        return "$version$deviceVersion, "
    }
//--------------------------------------------------------------------------------------------------

    private fun versionApp(): String {

        val version = context.getString(R.string.feedback_version_app)
        val nameVersion = "1.2.20"

        return "$version$nameVersion, "
    }
//--------------------------------------------------------------------------------------------------

    private fun localApp(): String {

        val localApp = context.getString(R.string.feedback_app_locale)
        val local = context.getString(R.string.locale)

        return "$localApp$local"
    }
}
