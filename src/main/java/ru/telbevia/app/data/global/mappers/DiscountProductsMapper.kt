/*
 * Maps a discount products page to its domain model by copying the total count and passing the
 * item list to the injected ProductSmallMapper.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.DiscountProductsNetModel
import ru.telbevia.app.domain.global.models.DiscountProductsModel

class DiscountProductsMapper(
    private val productsMapper: ProductSmallMapper
) {

    fun map(model: DiscountProductsNetModel): DiscountProductsModel =
        DiscountProductsModel(
            totalCount = model.totalCount,
            items = productsMapper.mapProducts(model.items)
        )
}
