/*
 * Callback that hands the clicked Theme object to the implementer.
 */
package st.loud.air.horn.prank.sound.interfaces

import st.loud.air.horn.prank.sound.content.Theme

interface ThemeListener {
    fun onClickTheme(theme: Theme)
}
