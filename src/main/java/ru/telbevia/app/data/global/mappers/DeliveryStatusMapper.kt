/*
 * Converts a network delivery status block into its domain form. The nested item list goes through
 * DeliveryStatusItemMapper, while count, date and price are copied directly.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class DeliveryStatusMapper(
    private val deliveryStatusItemMapper: DeliveryStatusItemMapper,
) {

    /**
     * A null status list stays null instead of becoming empty, so a missing list and an empty one
     * remain distinct.
     */
    fun mapDeliveryStatus(
        deliveryStatusNetModel: ProductNetModel.ExtendedStatusNetModel.DeliveryStatusNetModel
    ): Product.ExtendedStatus.DeliveryStatus = Product.ExtendedStatus.DeliveryStatus(
        status = deliveryStatusNetModel.status?.let { deliveryStatusItemMapper.mapItems(it) },
        count = deliveryStatusNetModel.count,
        deliveryDate = deliveryStatusNetModel.deliveryDate,
        deliveryPrice = deliveryStatusNetModel.deliveryPrice
    )
}
