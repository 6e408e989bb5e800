/*
 * Callback reporting a click on a prank item by its position.
 */
package st.loud.air.horn.prank.sound.interfaces

interface PrankListener {
    fun onClickPrank(position: Int)
}
