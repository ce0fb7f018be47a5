/*
 * Calls the product search endpoint on the IO dispatcher with a fixed zero limit. The reply is
 * mapped through SearchProductSmallMapper into a SearchProductsModel. The stored last-viewed list
 * can stand in for offers.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class GetSearchProductsCountByFilterUseCase(
    private val api: ApiService,
    private val searchProductSmallMapper: SearchProductSmallMapper,
    private val prefs: SharedPreferenceStorage,
    private val dispatchers: DispatcherProvider
) {
    suspend fun getProductsCountByFilter(
        query: String,
        offers: String?,
        filterMap: HashMap<String, String>,
        sortBy: String?,
        sortType: String?,
        discount: String?
    ): SearchProductsModel = withContext(dispatchers.io) {
        // Without a query or offers, the stored articles are used instead
        val filterArticles = if (query.isEmpty()) {
            if (offers.isNullOrEmpty()) {
                // Two stored articles A and B become "A+B".
                prefs.lastViewedList.joinToString("+")
            } else {
                offers
            }
        } else {
            offers
        }
        return@withContext searchProductSmallMapper.mapSearchProductsModel(
            api.getSearchingProductsSuspend(
                query = query,
                offers = filterArticles,
                sortBy = sortBy,
                sortType = sortType,
                discount = discount,
                offset = 1,
                limit = 0,
                filterMap = filterMap
            )
        )
    }
}
