/*
 * Callbacks for the timer sound dialog being destroyed and for a choice made of three positions.
 */
package st.loud.air.horn.prank.sound.interfaces

interface TimerSoundSelectDialogListener {
    fun onDestroyTimerSoundDialog()
    fun onClickTimerSoundSelectDialog(positionPrank: Int, positionPrankSound: Int, positionTimerSound: Int)
}
