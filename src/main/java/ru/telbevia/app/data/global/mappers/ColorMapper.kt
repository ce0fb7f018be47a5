/*
 * Converts network color models into domain colors, one to one and in list order.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class ColorMapper {

    fun mapColors(list: List<ProductNetModel.ColorNetModel>): List<Product.Color> {
        return list.map {
            mapColor(it)
        }
    }

    /**
     * Fields are copied as they are, except a null isAvailable, which becomes true, so a color
     * without availability data counts as available.
     */
    fun mapColor(colorNetModel: ProductNetModel.ColorNetModel): Product.Color {
        return Product.Color(
            articul = colorNetModel.articul,
            name = colorNetModel.name,
            image = colorNetModel.image,
            isCurrent = colorNetModel.isCurrent,
            isAvailable = colorNetModel.isAvailable ?: true,
        )
    }
}
