package st.loud.air.horn.prank.sound

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under its host, Robolectric: `mvn -B test -Dtest=StartApp`. It prints what the
 * main screen shows: the toolbar title, then the prank grid's cards in order.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = AppHost.start().get()
        println("Title: " + activity.findViewById<TextView>(R.id.toolbar_title).text)
        val grid = activity.findViewById<RecyclerView>(R.id.rv_prank)
        println("Cards: " + grid.adapter!!.itemCount)
        for (position in 0 until grid.adapter!!.itemCount) {
            println("${position + 1}. " + AppHost.card(activity, position).findViewById<TextView>(R.id.name).text)
        }
    }
}
