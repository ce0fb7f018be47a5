package ru.telbevia.app.home

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.home.main.MainFragment

/**
 * The home tab's jobs from the program's start: its feed from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : ScreenTest() {

    @Test
    fun `the home tab shows the feed's blocks filled from the catalog`() {
        val flow = startMainScreen()
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }

        val top = waitFor { textsOf(home.binding.homeRecyclerView).takeIf { "Популярные категории" in it } }
        assertTrue(top.toString(), "Диваны" in top && "Кровати" in top)

        // The first page ends with the best sellers, the most popular product first.
        val list = home.binding.homeRecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val end = waitFor { textsOf(list).takeIf { "Кровать Верона 180×200" in it } }
        assertTrue(end.toString(), end.isNotEmpty())
    }

    /** The texts shown under [view], once the frames due have been drawn. */
    private fun textsOf(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return visibleTexts(view)
    }
}
