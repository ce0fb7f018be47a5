/*
 * Copies the price and label flag of a network free delivery entry into the domain model;
 * ExtendedStatusMapper applies this to the first entry only.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class FreeDeliveryMapper {

    fun mapFreeDelivery(
        freeDeliveryNetModel: ProductNetModel.ExtendedStatusNetModel.FreeDeliveryNetModel
    ): Product.ExtendedStatus.FreeDelivery = Product.ExtendedStatus.FreeDelivery(
        price = freeDeliveryNetModel.price,
        showLabel = freeDeliveryNetModel.showLabel
    )
}
