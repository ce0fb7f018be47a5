/*
 * Runs a paged product search on the IO dispatcher and maps the reply through
 * SearchProductSmallMapper into a SearchProductsModel. Caller arguments pass straight through, and
 * offers is left at its default.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class GetSearchProductsUseCase(
    private val api: ApiService,
    private val searchProductSmallMapper: SearchProductSmallMapper,
    private val dispatchers: DispatcherProvider
) {
    suspend fun searchProducts(
        querySearch: String,
        priceSort: String?,
        asc: String?,
        filters: HashMap<String, String>,
        discount: String?,
        pageSize: Int,
        page: Int
    ): SearchProductsModel = withContext(dispatchers.io) {
        return@withContext searchProductSmallMapper.mapSearchProductsModel(
            api.getSearchingProductsSuspend(
                query = querySearch,
                sortBy = priceSort,
                sortType = asc,
                discount = discount,
                offset = page,
                limit = pageSize,
                filterMap = filters
            )
        )
    }
}
