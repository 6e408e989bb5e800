/*
 * Callbacks for picking a speed value and for the speed dialog being destroyed.
 */
package st.loud.air.horn.prank.sound.interfaces

interface SelectSpeedListener {
    fun onClickSelectSpeed(speed: Float)
    fun onDestroySelectSpeedDialog()
}
