/*
 * Fetches one page of a collection's products on the IO dispatcher and maps the raw response into
 * a ProductsCollection.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.ProductsCollection
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

public class GetCollectionProductsUseCase(
    private val api: ApiService,
    private val productSmallMapper: ProductSmallMapper,
    private val dispatchers: DispatcherProvider,
) {

    public suspend fun getCollectionProducts(
        collectionId: String,
        sort: String,
        order: String,
        filters: HashMap<String, String>,
        region: String,
        offset: Int,
        limit: Int,
    ): ProductsCollection = withContext(dispatchers.io) {
        // Arguments are renamed for the API: collectionId goes as styleName, sort as sortBy, order
        // as sortType and region as discount, while offset and limit set the page.
        val response = api.getCollectionProductsSuspend(
            styleName = collectionId,
            sortBy = sort,
            sortType = order,
            filterMap = filters,
            discount = region,
            limit = limit,
            offset = offset
        )
        // Mapping runs inside withContext too, so it also happens on the IO dispatcher.
        productSmallMapper.mapProductsCollection(response)
    }
}
