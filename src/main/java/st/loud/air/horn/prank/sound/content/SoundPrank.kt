/*
 * Pairs a Sound with a Runnable and a mutable selection flag.
 */
package st.loud.air.horn.prank.sound.content

class SoundPrank(
    val sound: Sound,
    val runnable: Runnable,
    var select : Boolean
    )
