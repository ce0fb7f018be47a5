/*
 * Copies the text and color of each network delivery status item into the domain item, producing
 * one output per input in the same order.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class DeliveryStatusItemMapper {

    /**
     * Calls mapItem for each element, so an empty list gives an empty list.
     */
    fun mapItems(
        list: List<ProductNetModel.ExtendedStatusNetModel.DeliveryStatusNetModel.DeliveryStatusItemNetModel>,
    ): List<Product.ExtendedStatus.DeliveryStatus.DeliveryStatusItem> =
        list.map(::mapItem)

    /**
     * Both fields are passed through without any conversion.
     */
    fun mapItem(
        deliveryStatusItemNetModel: ProductNetModel.ExtendedStatusNetModel.DeliveryStatusNetModel.DeliveryStatusItemNetModel
    ): Product.ExtendedStatus.DeliveryStatus.DeliveryStatusItem = Product.ExtendedStatus.DeliveryStatus.DeliveryStatusItem(
        text = deliveryStatusItemNetModel.text,
        color = deliveryStatusItemNetModel.color
    )
}
