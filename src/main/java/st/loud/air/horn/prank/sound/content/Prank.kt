/*
 * Holds one prank's integer ids, its sounds and a mutable favorite flag.
 */
package st.loud.air.horn.prank.sound.content

class Prank(
    val code: Int,
    val nameId: Int,
    val imageId: Int,
    val imageRVId: Int,
    val colorID: Int,
    var colorDarkID: Int,
    val sounds: List<Sound>,
    var favorites: Boolean = false
)
