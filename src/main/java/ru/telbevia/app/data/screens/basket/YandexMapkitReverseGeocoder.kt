/*
 * Turns a map point into candidate addresses that carry a house number. reverseGeocode runs on the
 * main dispatcher and creates the online SearchManager on first use. awaitPointSearch turns the
 * callback-based point search into a suspending call. YandexMapkitAddressMapper then converts the
 * response, and hasDigits filters the result. An error, a missing session or no matching address
 * each gives an empty list.
 */
package ru.telbevia.app.data.screens.basket

import androidx.compose.runtime.internal.StabilityInferred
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
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telbevia.app.domain.screens.basket.ReverseGeocoder
import ru.telbevia.domain.models.domain.AddressNew

/**
 * Обратный геокодинг через MapKit Map Search API (Yandex Maps API).
 */
@StabilityInferred(parameters = 0)
internal class YandexMapkitReverseGeocoder : ReverseGeocoder {

    /**
     * Created lazily on the first call and reused; it is only accessed on the main dispatcher.
     */
    private var searchManager: SearchManager? = null

    override suspend fun reverseGeocode(point: Point): List<AddressNew> = withContext(Dispatchers.Main.immediate) {
        if (searchManager == null) {
            searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE)
        }
        val response = awaitPointSearch(point, POINT_SEARCH_ZOOM, createSearchOptions())
        // A null response, from an error or a missing session, becomes an empty list.
        val addresses = response?.let { YandexMapkitAddressMapper.mapResponse(it) } ?: emptyList()
        // Keeps an address only when its house has a digit: "12A" stays, while null, blank or
        // digit-free values are dropped.
        addresses.filter { hasDigits(it.house) }
    }

    private suspend fun awaitPointSearch(
        point: Point,
        zoom: Int,
        searchOptions: SearchOptions
    ): Response? = suspendCancellableCoroutine { continuation ->
        val listener = object : Session.SearchListener {
            override fun onSearchResponse(response: Response) {
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }

            override fun onSearchError(error: com.yandex.runtime.Error) {
                if (continuation.isActive) {
                    // An error resumes with null, which reverseGeocode turns into an empty list.
                    continuation.resume(null)
                }
            }
        }
        val session = searchManager?.submit(point, zoom, searchOptions, listener)
        if (session == null) {
            // With no manager or no session, the call returns null at once instead of suspending.
            if (continuation.isActive) continuation.resume(null)
            return@suspendCancellableCoroutine
        }
        // Cancelling the caller's coroutine stops the running search session.
        continuation.invokeOnCancellation { session.cancel() }
    }

    private fun createSearchOptions(): SearchOptions =
        SearchOptions()
            .setSearchTypes(SearchType.GEO.value)
            .setResultPageSize(15)

    private fun hasDigits(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        return value.any(Char::isDigit)
    }

    private companion object {
        const val POINT_SEARCH_ZOOM = 16
    }
}
