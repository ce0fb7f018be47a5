/*
 * Converts a product's network corner entries into domain corners. The corner type goes through
 * CornerTypeMapper, and availability passes through orTrue.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.presentation.utills.extension.orTrue
import ru.telbevia.domain.models.domain.Product

class CornerMapper(
    private val cornerTypeMapper: CornerTypeMapper,
) {

    /**
     * Keeps the input order, with one corner per entry, so an empty list maps to an empty list.
     */
    fun mapCorners(list: List<ProductNetModel.CornerNetModel>): List<Product.Corner> = list
        .map(::mapCorner)

    /**
     * The articul, corner and isCurrent values are copied unchanged, and only type and isAvailable
     * are transformed.
     */
    fun mapCorner(cornerNetModel: ProductNetModel.CornerNetModel): Product.Corner =
        Product.Corner(
            articul = cornerNetModel.articul,
            corner = cornerNetModel.corner,
            type = cornerTypeMapper.mapCornerType(cornerNetModel.type),
            isCurrent = cornerNetModel.isCurrent,
            isAvailable = cornerNetModel.isAvailable.orTrue()
        )
}
