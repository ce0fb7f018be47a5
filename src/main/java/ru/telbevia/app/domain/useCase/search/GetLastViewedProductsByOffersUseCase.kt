/*
 * Looks up products by a list of ids on the IO dispatcher and maps any items found into
 * ProductSmall values.
 */
package ru.telbevia.app.domain.useCase.search

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.ProductSmall

public class GetLastViewedProductsByOffersUseCase(
    private val api: ApiService,
    private val productSmallMapper: ProductSmallMapper,
    private val dispatchers: DispatcherProvider,
) {

    public suspend fun getLastViewedProductsByOffers(productIds: List<String>): List<ProductSmall> = withContext(dispatchers.io) {
        // The ids are joined into one query with plus signs, so ["12", "34"] is sent as "12+34".
        val response = api.getSearchingProductsSuspend(productIds.joinToString(separator = "+"))
        // A response whose data is not SearchData, or whose items are null, yields an empty list.
        val data =  response.data as? SearchData
        productSmallMapper.mapProducts(
            products = data?.items.orEmpty()
        )
    }
}
