/*
 * Converts a network products block into its domain model, keeping the title as is and handing the
 * product list to ProductSmallMapper.mapProducts.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductSetNetModel
import ru.telbevia.domain.models.domain.ProductSetModel

class ProductsBlockMapper(private val productSmallMapper: ProductSmallMapper) {

    fun mapProductsBlock(model: ProductSetNetModel.ProductsBlockNetModel): ProductSetModel.ProductsBlockModel {
        return ProductSetModel.ProductsBlockModel(
            title = model.title,
            products = productSmallMapper.mapProducts(model.products)
        )
    }

}
