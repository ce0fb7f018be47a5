/*
 * Copies a product's goods-in-set quantity and message from the network model into the domain
 * model without conversion.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class GoodsInSetProductDetailsMapper {
    fun mapGoodsInSetDetails(
        goodsInSetNetModel: ProductNetModel.GoodsInSetNetModel
    ): Product.GoodsInSet =
        Product.GoodsInSet(
            quantity = goodsInSetNetModel.quantity,
            message = goodsInSetNetModel.message,
        )
}
