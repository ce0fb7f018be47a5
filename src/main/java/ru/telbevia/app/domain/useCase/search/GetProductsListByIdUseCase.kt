/*
 * Searches for the products stored in preferences as lastViewedList on the IO dispatcher and maps
 * the items found into ProductSmall values.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.localstorage_api.PreferenceStorage

public class GetProductsListByIdUseCase(
    private val api: ApiService,
    private val productSmallMapper: ProductSmallMapper,
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * The search text comes from prefs.lastViewedList joined by plus signs, so a stored ["a", "b"]
     * is sent as "a+b", and sort and filters go as sortBy and filterMap.
     */
    public suspend fun getProductsListById(query: String, sort: String, filters: HashMap<String, String>, region: String): List<ProductSmall> = withContext(dispatchers.io) {
        // The stored recent orders are the search text; sort goes on as the sort order.
        val response = api.getSearchingProductsSuspend(query = prefs.lastViewedList.joinToString(separator = "+"), sortBy = sort, filterMap = filters)
        // Data that is absent or not SearchData, or items that are null, map to an empty list.
        val data = response.data as? SearchData
        productSmallMapper.mapProducts(
            products = data?.items.orEmpty()
        )
    }
}
