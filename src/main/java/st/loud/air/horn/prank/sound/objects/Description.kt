/*
 * Declares an empty singleton object with no members or state.
 */
package st.loud.air.horn.prank.sound.objects

object Description {
}
