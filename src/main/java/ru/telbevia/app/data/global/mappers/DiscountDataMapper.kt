/*
 * Maps a product's discount details into the domain model, passing damage and managerPhone through
 * and converting the nested shop with ShopMapper.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class DiscountDataMapper(
    private val shopMapper: ShopMapper
) {

    /**
     * The shop value is handed to ShopMapper as received, with no null check here.
     */
    fun mapDiscountData(discountDataNetModel: ProductNetModel.DiscountDataNetModel): Product.DiscountData =
        Product.DiscountData(
            damage = discountDataNetModel.damage,
            shop = shopMapper.mapShop(discountDataNetModel.shop),
            managerPhone = discountDataNetModel.managerPhone
        )
}
