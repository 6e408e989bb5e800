/*
 * Pairs a Sound and Runnable with display ids and prank positions.
 */
package st.loud.air.horn.prank.sound.content

class SoundTimer(
    val sound: Sound,
    val runnable: Runnable,
    val imageRVId: Int,
    val colorID: Int,
    val positionPrank: Int,
    val positionPrankSound: Int,
)
