/*
 * Copies the id and name of a discount shop from its network model into the domain
 * Product.DiscountData.Shop, field for field.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class ShopMapper {

    fun mapShop(shopNetModel: ProductNetModel.DiscountDataNetModel.ShopNetModel): Product.DiscountData.Shop {
        return Product.DiscountData.Shop(
            id = shopNetModel.id,
            name = shopNetModel.name
        )
    }
}
