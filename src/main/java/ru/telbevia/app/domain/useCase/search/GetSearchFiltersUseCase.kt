/*
 * Fetches search filters from the API on the IO dispatcher. When both the query and offers are
 * empty, the offers argument is built from the stored last-viewed list.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.LegacyFilterNetModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class GetSearchFiltersUseCase(
    private val api: ApiService,
    private val prefs: SharedPreferenceStorage,
    private val dispatchers: DispatcherProvider
) {
    suspend fun getSearchFilters(
        query: String,
        offers: String
    ): LegacyFilterNetModel = withContext(dispatchers.io) {
        // Without a query or offers, the stored articles are used instead
        val articles = if (query.isEmpty() && offers.isEmpty()) {
            // The entries are joined with "+", so a stored list of A and B sends "A+B", and an
            // empty list sends an empty string.
            prefs.lastViewedList.joinToString("+")
        } else {
            // This branch runs when either argument is non-empty, so a query with empty offers
            // sends empty offers.
            offers
        }
        return@withContext api.getSearchFiltersSuspend(query = query, offers = articles)
    }
}
