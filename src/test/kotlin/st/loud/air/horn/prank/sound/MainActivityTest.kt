/*
 * Checks the main screen after start. MainActivity is the launched activity, and its prank grid
 * holds one card per entry of Content.pranks in the same order. GeneralFun.spanCount gives two
 * columns in portrait and three under the land qualifier.
 */
package st.loud.air.horn.prank.sound

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import st.loud.air.horn.prank.sound.objects.Content
import st.loud.air.horn.prank.sound.objects.GeneralFun

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = AppHost.reset()

    @Test
    fun startShowsEveryPrankInContentOrder() {
        val activity = AppHost.start().get()
        assertEquals(MainActivity::class.java, activity.javaClass)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_prank)
        // The grid must hold 72 cards. The loop then checks each card's name against
        // Content.pranks at the same position.
        assertEquals(72, grid.adapter!!.itemCount)
        Content.pranks.forEachIndexed { position, prank ->
            val name = AppHost.card(activity, position).findViewById<TextView>(R.id.name)
            assertEquals(activity.getString(prank.nameId), name.text)
        }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun spanCountIsTwoInPortrait() {
        assertEquals(2, GeneralFun.spanCount(RuntimeEnvironment.getApplication()))
    }

    /**
     * The land qualifier runs this whole test in landscape configuration, so spanCount returns 3.
     */
    @Test
    @Config(qualifiers = "land")
    fun spanCountIsThreeInLandscape() {
        assertEquals(3, GeneralFun.spanCount(RuntimeEnvironment.getApplication()))
    }
}
