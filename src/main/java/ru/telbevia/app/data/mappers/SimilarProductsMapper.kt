/*
 * Converts a similar-products network response to the domain model. totalCount is kept as is, and
 * product conversion is delegated to the injected ProductSmallMapper.
 */
package ru.telbevia.app.data.mappers

import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.global.network.model.SimilarProductsResponseNet
import ru.telbevia.app.domain.global.models.SimilarProductsResponse

class SimilarProductsMapper(private val productSmallMapper: ProductSmallMapper) {
    fun map(model: SimilarProductsResponseNet) = SimilarProductsResponse(
        model.totalCount,
        productSmallMapper.mapProducts(model.products)
    )
}
