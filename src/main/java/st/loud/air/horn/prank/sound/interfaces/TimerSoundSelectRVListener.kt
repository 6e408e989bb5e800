/*
 * Callback reporting which timer sound position was clicked in a list.
 */
package st.loud.air.horn.prank.sound.interfaces

interface TimerSoundSelectRVListener {
    fun onClickTimerSoundSelectRV(positionTimerSound: Int)
}
