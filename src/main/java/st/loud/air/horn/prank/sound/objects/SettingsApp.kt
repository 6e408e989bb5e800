/*
 * Keeps the app settings: a lazily cached default SharedPreferences, the resolved theme style and
 * an in-memory in-app-review flag, plus small typed save and load helpers. load must run before
 * theme is read, because theme holds 0 until setMainTheme assigns a style resource.
 */
package st.loud.air.horn.prank.sound.objects

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import st.loud.air.horn.prank.sound.R

object SettingsApp {
    private var sharedPreferences: SharedPreferences? = null

    /**
     * The first call caches the default preferences for the context it is given; later calls
     * return that cached object, whatever context they pass.
     */
    fun getSharedPreferences(context: Context) : SharedPreferences? {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        }
        return sharedPreferences
    }

    var theme: Int = 0

    /**
     * Starts as true and lives only in memory; InAppReview.create checks it before any timing
     * logic.
     */
    private var inAppReview: Boolean = true

    fun getInAppReview() : Boolean {
        return inAppReview
    }

    fun setInAppReview(review: Boolean) {
        inAppReview = review
    }

    fun load(context: Context) {
        if (null != getSharedPreferences(context)) {
            setMainTheme(
                getSharedPreferences(context)!!.getInt(
                    S.Key.SETTINGS_THEME,
                    S.Val.SETTINGS_THEME_COLOR_BLUE
                )
            ) // theme by default color Blue
        }
    }

    private fun setMainTheme(themeColor: Int) {
        // A stored 5 gives Theme_SoundsFunny_Teal; 4, or an unrecognized value such as 9, gives
        // Theme_SoundsFunny_Blue.
        theme = when (themeColor) {
            S.Val.SETTINGS_THEME_COLOR_RED -> R.style.Theme_SoundsFunny_Red
            S.Val.SETTINGS_THEME_COLOR_PINK -> R.style.Theme_SoundsFunny_Pink
            S.Val.SETTINGS_THEME_COLOR_PURPLE -> R.style.Theme_SoundsFunny_Purple
            S.Val.SETTINGS_THEME_COLOR_INDIGO -> R.style.Theme_SoundsFunny_Indigo
            S.Val.SETTINGS_THEME_COLOR_TEAL -> R.style.Theme_SoundsFunny_Teal
            S.Val.SETTINGS_THEME_COLOR_GREEN -> R.style.Theme_SoundsFunny_Green
            S.Val.SETTINGS_THEME_COLOR_BLUE_GRAY -> R.style.Theme_SoundsFunny_BlueGray
            else -> R.style.Theme_SoundsFunny_Blue
        }
    }

    /**
     * apply writes asynchronously, and nothing is written when the preferences object is null.
     */
    fun saveBoolean(context: Context, key: String, value: Boolean) {
        getSharedPreferences(context)
            ?.edit()
            ?.putBoolean(key, value)?.apply()
    }

    fun saveLong(context: Context, key: String, value: Long) {
        getSharedPreferences(context)
            ?.edit()
            ?.putLong(key, value)?.apply()
    }

    /**
     * Returns 0L, not defValue, when the preferences object is null.
     */
    fun loadLong(context: Context, key: String, defValue: Long) : Long {
        return getSharedPreferences(context)
            ?.getLong(key, defValue)?: 0L
    }

}
