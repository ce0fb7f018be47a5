/*
 * Builds Product.Sizes by copying the title and mapping the item list through SizeMapper. When the
 * network list is null, the items stay null rather than becoming an empty list.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class SizesMapper(
    private val sizeMapper: SizeMapper
) {

    fun mapSizes(
        sizesNetModel: ProductNetModel.SizesNetModel
    ): Product.Sizes {
        return Product.Sizes(
            title = sizesNetModel.title,
            items = sizesNetModel.items?.let { sizeMapper.mapSizes(it) }
        )
    }
}
