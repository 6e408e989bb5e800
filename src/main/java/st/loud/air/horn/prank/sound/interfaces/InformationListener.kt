/*
 * Callback for a click on an information item, given its list position.
 */
package st.loud.air.horn.prank.sound.interfaces

interface InformationListener {
    fun onClickInformation(position: Int)
}
