/*
 * Groups stateless UI and system helpers used across the app: dimming buttons, tinting drawables,
 * choosing screen orientation and grid column counts from a device size resource, showing
 * snackbars, and launching mail, share and store intents. Every intent launch goes through
 * availabilityApp, which starts the activity or shows a toast when no app can handle it. The other
 * helpers read the current time and report whether an active network with cellular, Wi-Fi or VPN
 * transport is present.
 */
package st.loud.air.horn.prank.sound.objects

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.snackbar.Snackbar

import java.util.Date

import st.loud.air.horn.prank.sound.R

object GeneralFun {
//--------------------------------------------------------------------------------------------------

    fun disableButton(disable: Boolean, view: View, sizeElevationSize: Int = 0){

        // A disabled view is dimmed to 40% alpha, ignores clicks and loses its shadow. Enabling
        // restores full alpha and sets elevation to sizeElevationSize, which defaults to 0.
        if (disable) {
            view.alpha = 0.4F
            view.isClickable = false
            view.elevation = 0F
        }
        else {
            view.alpha = 1.0F
            view.isClickable = true
            view.elevation = sizeElevationSize.toFloat()
        }
    }
//--------------------------------------------------------------------------------------------------

    fun getColorDrawable(context: Context, drawableId: Int, color: Int): Drawable {
        // The drawable is wrapped with DrawableCompat before tinting, and the wrapped, tinted
        // object is returned rather than the original.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    fun setImageResources(button: ImageView, background: Drawable, colorIconButton: Int){

        button.apply {

            this.background = background

            // setColorFilter tints the icon image, not the background drawable set just above.
            setColorFilter(colorIconButton)
        }
    }

    fun setImageResources(context: Context, button: ImageView, idBackground: Int, idIcon: Int){

        button.apply {

            background = ContextCompat.getDrawable(context, idBackground)

            setImageDrawable(ContextCompat.getDrawable(context, idIcon))
        }
    }
//--------------------------------------------------------------------------------------------------

    fun requestedOrientation(context: Activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // In multi-window mode the orientation is left unlocked and the size-based lock below
            // is skipped; this check is only made from API 24.
            if (context.isInMultiWindowMode) {
                context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                return
            }
        }

        // A device_size above 1 locks landscape and any other value locks portrait; for example, 2
        // gives landscape.
        context.requestedOrientation =

            if (context.resources.getInteger(R.integer.device_size) > 1)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun spanCount(context: Context): Int{

        val deviceSize = context.resources.getInteger(R.integer.device_size)

        val orientation: Int = context.resources.configuration.orientation

        // The column count comes from device_size and the current orientation; any other
        // orientation value falls back to 3.
        return when(orientation) {

            Configuration.ORIENTATION_PORTRAIT ->

                    countPortrait(deviceSize)

            Configuration.ORIENTATION_LANDSCAPE ->

                    countLandscape(deviceSize)

            else -> 3

        }
    }

    private fun countPortrait(deviceSize: Int): Int{

        // Portrait: size 2 or 3 gives 3 columns, while size 1 and every other value give 2.
        return if (deviceSize == 1) 2

        else if (deviceSize == 2 ||
                 deviceSize == 3
        ) 3

        else 2
    }

    private fun countLandscape(deviceSize: Int): Int{

        // Landscape: size 2 or 3 gives 5 columns, while size 1 and every other value give 3.
        return if (deviceSize == 1) 3

        else if (deviceSize == 2 ||
                  deviceSize == 3
        ) 5

        else 3
    }
//--------------------------------------------------------------------------------------------------

    fun snackBarShow(view: View, text: String, gravity: Int) {

        val snackBar = (Snackbar.make(
            view, text,
            Snackbar.LENGTH_SHORT
        ))

        // The snackbar is anchored to the given view only for Gravity.TOP; any other gravity value
        // uses the default placement.
        if (gravity == Gravity.TOP) snackBar.anchorView = view

        snackBar.show()
    }
//--------------------------------------------------------------------------------------------------

    fun sendMail(context: Context, subject: String, body: String){

        val mailTo = "support@mail.example"

        // The mailto selector limits the handlers to email apps, while the ACTION_SEND extras
        // carry the recipient, subject and body.
        val selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mailTo"))

        // The subject is the app name followed directly by subject, with no separator added.
        val email = Intent(Intent.ACTION_SEND).putExtra(

            Intent.EXTRA_EMAIL, arrayOf(mailTo)
        ).putExtra(

            Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)+subject
        ).putExtra(

            Intent.EXTRA_TEXT, body

        )
        email.selector = selector

            availabilityApp(context, email)
    }
//--------------------------------------------------------------------------------------------------

    fun shareApp(context: Context){

        val sendIntent = Intent(Intent.ACTION_SEND)

        sendIntent.type = "text/plain"

        val nameApp = context.getString(R.string.app_name)

        val appTranslation = context.getString(R.string.share_for_app)

        // The shared text is the app name, a newline, then the share_for_app_https string followed
        // by this app's package name.
        val text = "$nameApp"+"\n"+context.getString(R.string.share_for_app_https)+
                context.packageName

        sendIntent.putExtra(Intent.EXTRA_TEXT, text)

        // Wrapping the intent in a chooser makes the user pick a target each time, under the
        // share_for_app title.
        val share = Intent.createChooser(sendIntent, appTranslation)

        availabilityApp(context, share)
    }

    fun rateApp(context: Context, appPackage: String){

        // Opens the store details page for appPackage, which may differ from this app's own
        // package.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage"))

        availabilityApp(context, intent)

    }
//--------------------------------------------------------------------------------------------------

    fun nowTime(): Long {

        // Milliseconds since the epoch for the current moment.
        return Date().time
    }
//--------------------------------------------------------------------------------------------------

    /** Метод для проверки доступности сети в данный момент */

    fun isNetworkOnline(context: Context): Boolean {
        var result = false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            if (connectivityManager != null) {
                // From API 23 the capabilities of the active network are checked; older versions
                // check the NetworkInfo type instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (networkCapabilities != null) {
                        // Only cellular, Wi-Fi or VPN transport counts as online; any other
                        // transport leaves result false.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        ) {
                            result = true
                        }

                    }
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null) {
                        if (networkInfo.type == ConnectivityManager.TYPE_MOBILE ||
                            networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                            networkInfo.type == ConnectivityManager.TYPE_VPN) {
                            result = true
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception while querying is printed and the network is reported as offline.
            ex.printStackTrace()
        }
        return result
    }

//--------------------------------------------------------------------------------------------------

    private fun availabilityApp(context: Context, intent: Intent) {

        // From API 30, resolveActivity can return null for apps hidden by package visibility
        // rules. So the launch is tried directly, and a missing handler is caught and shown as a
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                context.startActivity(intent)

            } catch (e: ActivityNotFoundException) {

                Toast.makeText(
                    context,

                    context.getString(R.string.toast_application_not_found),
                    Toast.LENGTH_SHORT

                ).show()
            }
        }
        else {
            // Before API 30 the intent is resolved first, so a missing handler shows the same
            // toast without an exception being thrown.
            if (intent.resolveActivity(context.packageManager) != null) {

                context.startActivity(intent)

            } else {
                Toast.makeText(
                    context,

                    context.getString(R.string.toast_application_not_found),
                    Toast.LENGTH_SHORT

                ).show()
            }
        }
    }
//--------------------------------------------------------------------------------------------------
}
