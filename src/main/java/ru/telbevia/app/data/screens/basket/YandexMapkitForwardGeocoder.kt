/*
 * Turns a free-text query into the coordinates of the first geographic search hit, or null when
 * there is none. geocode runs on the main dispatcher, creates the online SearchManager the first
 * time it is needed and keeps it in a field. awaitTextSearch turns MapKit's callback-based text
 * search into a suspending call. geocode then takes the first point geometry of the first result.
 * geocode must set the field before awaitTextSearch reads it.
 */
package ru.telbevia.app.data.screens.basket

import androidx.compose.runtime.internal.StabilityInferred
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import ru.telbevia.app.domain.screens.basket.ForwardGeocoder
import kotlinx.coroutines.suspendCancellableCoroutine

/** Прямое геокодирование через MapKit Map Search API. */
@StabilityInferred(parameters = 0)
internal class YandexMapkitForwardGeocoder : ForwardGeocoder {

    /**
     * Created on the first geocode call and reused after that; it is only touched inside the
     * main-dispatcher block.
     */
    private var searchManager: SearchManager? = null

    /**
     * Main.immediate skips a redispatch when the caller is already on the main thread.
     */
    override suspend fun geocode(query: String): Point? = withContext(Dispatchers.Main.immediate) {
        if (searchManager == null) {
            searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE)
        }
        val searchArea = Geometry.fromBoundingBox(WORLD_BOUNDS)
        val response = awaitTextSearch(query, searchArea, createSearchOptions())
        // Gives null if there are no children, no geometry, or no point among them; for a first
        // result whose geometry list is a polyline followed by a point, that point is returned.
        response?.collection?.children
            ?.firstOrNull()
            ?.obj
            ?.geometry
            ?.firstNotNullOfOrNull { geometry -> geometry.point }
    }

    private suspend fun awaitTextSearch(
        query: String,
        searchArea: Geometry,
        searchOptions: SearchOptions
    ): Response? = suspendCancellableCoroutine { continuation ->
        val listener = object : Session.SearchListener {
            override fun onSearchResponse(response: Response) {
                // Resumes at most once; a callback that arrives after cancellation is ignored.
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }

            override fun onSearchError(error: com.yandex.runtime.Error) {
                if (continuation.isActive) {
                    // A search error becomes null, the same as an empty result, so callers cannot
                    // tell the two apart.
                    continuation.resume(null)
                }
            }
        }
        val session = searchManager?.submit(query, searchArea, searchOptions, listener)
        // With no manager or no session, the call finishes at once with null.
        if (session == null) {
            if (continuation.isActive) continuation.resume(null)
            return@suspendCancellableCoroutine
        }
        // Cancelling the coroutine also cancels the pending MapKit session.
        continuation.invokeOnCancellation { session.cancel() }
    }

    private fun createSearchOptions(): SearchOptions =
        SearchOptions()
            .setSearchTypes(SearchType.GEO.value)
            .setResultPageSize(1)

    private companion object {
        // Latitude -85 to 85 and longitude -180 to 180, so the search area is not tied to any
        // region.
        private val WORLD_BOUNDS: BoundingBox = BoundingBox(
            Point(-85.0, -180.0),
            Point(85.0, 180.0)
        )
    }
}
