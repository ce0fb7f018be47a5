/*
 * Runs a product search for the query on the IO dispatcher and passes the raw API response through
 * the mapper to build a QueryProductsModel.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

class QueryProductsUseCase(
    private val api: ApiService,
    private val searchProductSmallMapper: SearchProductSmallMapper,
    private val dispatchers: DispatcherProvider
) {
    /**
     * The network call and the mapping both run inside withContext, and any exception from either
     * reaches the caller.
     */
    suspend fun queryProducts(query: String): QueryProductsModel = withContext(dispatchers.io) {
        searchProductSmallMapper.mapQueryProductsModel(
            api.searchAnyQuerySuspend(query)
        )
    }
}
