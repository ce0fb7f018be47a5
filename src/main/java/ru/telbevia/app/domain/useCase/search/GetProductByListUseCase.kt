/*
 * Runs a product search on the IO dispatcher and maps the matching items into ProductSmall values.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.ProductSmall

public class GetProductByListUseCase(
    private val api: ApiService,
    private val productSmallMapper: ProductSmallMapper,
    private val dispatchers: DispatcherProvider,
) {
    public suspend fun getProductsByList(query: String? = null, category: String? = null, sort: String, region: String, filters: HashMap<String, String>, cursor: String): List<ProductSmall> = withContext(dispatchers.io) {
        // The category is sent as the tag and sort as sortBy, and query and category stay null
        // when the caller does not give them.
        val response = api.getSearchingProductsSuspend(query = query, tag = category, sortBy = sort, filterMap = filters)
        // If data is missing or not SearchData, or items is null, the mapper gets an empty list.
        val data = response.data as? SearchData
        productSmallMapper.mapProducts(
            products = data?.items.orEmpty()
        )
    }
}
