/*
 * Holds a raw sound id, its loop duration and mutable ids and loading flags.
 */
package st.loud.air.horn.prank.sound.content

class Sound (
    val rawId: Int,
    var durationLoop: Long,
    var sampleId: Int = 0,
    var streamId: Int = 0,
    var loading: Boolean = false,
    var loadingComplete: Boolean = false
)
