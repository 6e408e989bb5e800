/*
 * Callback carrying a prank position and a prank sound position on click.
 */
package st.loud.air.horn.prank.sound.interfaces

interface TimerSoundSelectDialogRVListener {
    fun onClickTimerSoundSelectDialogRV(positionPrank: Int, positionPrankSound: Int)
}
