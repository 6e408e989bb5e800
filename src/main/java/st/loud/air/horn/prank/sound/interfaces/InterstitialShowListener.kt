/*
 * Declares a show callback and a load-status query that returns a Boolean.
 */
package st.loud.air.horn.prank.sound.interfaces

interface InterstitialShowListener {
    fun onShow()
    fun isLoad(): Boolean
}
