/*
 * Maps network size entries to domain sizes, one per entry in the same order, copying articul,
 * size, the current flag and both prices.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class SizeMapper {

    fun mapSizes(
        list: List<ProductNetModel.SizesNetModel.SizeNetModel>
    ): List<Product.Sizes.Size> = list.map { mapSize(it) }

    /**
     * A null isAvailable becomes true, so only an explicit false marks a size as unavailable.
     */
    fun mapSize(
        sizeNetModel: ProductNetModel.SizesNetModel.SizeNetModel
    ): Product.Sizes.Size {
        return Product.Sizes.Size(
            articul = sizeNetModel.articul,
            size = sizeNetModel.size,
            isCurrent = sizeNetModel.isCurrent,
            isAvailable = sizeNetModel.isAvailable ?: true,
            newPrice = sizeNetModel.newPrice,
            oldPrice = sizeNetModel.oldPrice,
        )
    }
}
