package ru.telbevia.app.home

import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment
import ru.telbevia.app.presentation.ui.start.selectlocation.LocationsFragment

/**
 * The home tab's jobs from the program's start: its feed, the text search from its search bar and the
 * city choice from its header, against the backend stand-in (seed.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the search and city screens list their rows under a tall toolbar
class HomeJobsTest : ScreenTest() {

    @Test
    fun `the home tab shows the feed's blocks filled from the catalog`() {
        val flow = startMainScreen()
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }

        val top = waitFor { textsOf(home.binding.homeRecyclerView).takeIf { "Популярные категории" in it } }
        assertTrue(top.toString(), "Диваны" in top && "Кровати" in top)

        // The first page ends with the best sellers, the most popular product first; the next
        // page's blocks may already follow it.
        val list = home.binding.homeRecyclerView
        var position = 0
        val end = waitFor {
            list.scrollToPosition(position++ % list.adapter!!.itemCount)
            textsOf(list).takeIf { "Кровать Верона 180×200" in it }
        }
        assertTrue(end.toString(), end.isNotEmpty())
    }

    @Test
    fun `a search from the home bar suggests the matching products and lists the ones found`() {
        val flow = startMainScreen()
        val search = openSearch(flow)

        type(search, "диван")
        val hints = waitFor { textsOf(search.binding.searchListRecyclerView).takeIf { "Диван-кровать бруно" in it } }
        assertTrue(hints.toString(), "Диван прямой нордик" in hints)
        assertFalse(hints.toString(), hints.any { it.startsWith("Лампа") })

        submit(search, "диван")
        val listing = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductsFragment }
        val found = waitFor { textsOf(listing.requireView()).takeIf { "Диван-кровать Бруно" in it } }
        assertTrue(found.toString(), "Диван угловой Монреаль" in found)
        assertFalse(found.toString(), found.any { it.startsWith("Лампа") || it.startsWith("Кровать") })
    }

    @Test
    fun `a searched text is kept in the history that an empty search offers`() {
        val flow = startMainScreen()
        submit(openSearch(flow), "кровать")
        waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductsFragment }
        flow.requireActivity().onBackPressedDispatcher.onBackPressed()

        val again = openSearch(flow)
        val history = waitFor { textsOf(again.binding.searchListRecyclerView).takeIf { "История поиска" in it } }
        assertTrue(history.toString(), "Кровать" in history)
    }

    @Test
    fun `a text nothing matches suggests nothing and says so`() {
        val flow = startMainScreen()
        val search = openSearch(flow)

        type(search, "зеркало")
        val shown = waitFor {
            textsOf(search.binding.searchListRecyclerView).takeIf { "По вашему запросу ничего не найдено" in it }
        }
        // no suggestion comes before the answer (recommendations may follow it)
        assertEquals("По вашему запросу ничего не найдено", shown.first())
    }

    @Test
    fun `the city in the header opens the list of the shop's cities`() {
        val flow = startMainScreen()
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        waitFor { home.binding.viewCities.cityValue.text.takeIf { it == "Москва" } }

        home.binding.viewCities.cityContainer.performClick()
        val cities = waitFor { tabScreen(flow, ContainerTag.HOME) as? LocationsFragment }
        val rows = waitFor { textsOf(cities.requireView()).takeIf { "Казань" in it } }
        assertTrue(rows.toString(), "Москва" in rows && "Санкт-Петербург" in rows)
    }

    @Test
    fun `a city picked in the list becomes the header's city`() {
        val flow = startMainScreen()
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        waitFor { home.binding.viewCities.cityValue.text.takeIf { it == "Москва" } }

        pickCity(flow, home, "Казань")

        val back = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        waitFor { back.binding.viewCities.cityValue.text.takeIf { it == "Казань" } }
    }

    @Test
    fun `the picked city is the one the next launch starts in`() {
        val flow = startMainScreen()
        pickCity(flow, waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }, "Санкт-Петербург")
        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }

        val main = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher()).setup().get()
        val again = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        val home = waitFor { tabScreen(again, ContainerTag.HOME) as? MainFragment }
        waitFor { home.binding.viewCities.cityValue.text.takeIf { it == "Санкт-Петербург" } }
    }

    /** Opens the city list from [home]'s header and taps the row of [city]. */
    private fun pickCity(flow: MainFlowFragment, home: MainFragment, city: String) {
        home.binding.viewCities.cityContainer.performClick()
        val cities = waitFor { tabScreen(flow, ContainerTag.HOME) as? LocationsFragment }
        val list = cities.requireView().findViewById<RecyclerView>(R.id.recyclerLocation)
        waitFor { list.children.firstOrNull { city in textsOf(it) } }.performClick()
    }

    /** Taps the home tab's search bar and waits for the search screen. */
    private fun openSearch(flow: MainFlowFragment): SearchProductsFragment {
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        home.binding.viewSearch.searchButton.performClick()
        return waitFor { tabScreen(flow, ContainerTag.HOME) as? SearchProductsFragment }
    }

    private fun type(search: SearchProductsFragment, text: String) =
        search.binding.toolbar.searchViewCustom.setQuery(text, false)

    private fun submit(search: SearchProductsFragment, text: String) =
        search.binding.toolbar.searchViewCustom.setQuery(text, true)

    /** The texts shown under [view], once the frames due have been drawn. */
    private fun textsOf(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return visibleTexts(view)
    }
}
