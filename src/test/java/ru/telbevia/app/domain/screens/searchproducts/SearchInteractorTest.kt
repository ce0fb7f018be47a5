/*
 * Checks the search history that SearchInteractor keeps. Each test writes through one interactor
 * and reads through a new one built on fresh storage over the same application, so the expected
 * lists only hold if the history lives in the settings storage rather than in the interactor.
 */
package ru.telbevia.app.domain.screens.searchproducts

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.analytic.types.LogAnalytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage

/** Search history as the search screen keeps it, in the app's own settings storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchInteractorTest {

    private fun interactor() = SearchInteractor(
        SharedPreferenceStorage(RuntimeEnvironment.getApplication(), LogAnalytics())
    )

    @Test
    fun `the latest searches come first, each once, five at most, and outlive the screen`() {
        val search = interactor()
        listOf("sofa", "lamp", "bed", "chair", "table").forEach(search::addToHistory)
        // Re-adding lamp moves it to the front instead of adding a copy, and wardrobe then pushes
        // the oldest entry, sofa, past the cap of five: table, chair, bed, lamp, sofa becomes
        // lamp, table, chair, bed, sofa, then wardrobe, lamp, table, chair, bed.
        search.addToHistory("lamp")
        search.addToHistory("wardrobe")

        assertEquals(listOf("wardrobe", "lamp", "table", "chair", "bed"), interactor().getHistory())
    }

    @Test
    fun `an entry can be removed and the whole history cleared`() {
        val search = interactor()
        listOf("sofa", "lamp").forEach(search::addToHistory)

        search.removeHistoryItem("sofa")
        assertEquals(listOf("lamp"), interactor().getHistory())

        search.clearHistory()
        assertEquals(emptyList<String>(), interactor().getHistory())
    }
}
