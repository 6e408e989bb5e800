/*
 * Holds a theme's code together with its theme, name and primary color ids.
 */
package st.loud.air.horn.prank.sound.content

class Theme(
    val code: Int,
    val idTheme: Int,
    val idName: Int,
    val idColorPrimary: Int,
)
