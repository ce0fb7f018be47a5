package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

internal class DeliveryStatusMapper(
    private val deliveryStatusItemMapper: DeliveryStatusItemMapper,
) {

    /**
     * items stays null when status is absent, so a missing list is kept apart from an empty one.
     */
    fun mapDeliveryStatus(
        deliveryStatusNetModel: ProductNetModel.ExtendedStatusNetModel.DeliveryStatusNetModel
    ): Product.ExtendedStatus.DeliveryStatus = Product.ExtendedStatus.DeliveryStatus(
        items = deliveryStatusNetModel.status?.let { deliveryStatusItemMapper.mapItems(it) },
        count = deliveryStatusNetModel.count,
        date = deliveryStatusNetModel.deliveryDate,
        price = deliveryStatusNetModel.deliveryPrice
    )
}
