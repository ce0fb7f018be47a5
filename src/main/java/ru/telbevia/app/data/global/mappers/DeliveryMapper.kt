/*
 * Builds a product's delivery model from the network delivery data, and fills in its contents only
 * when a delivery block is present.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.DeliveryNetModel
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel

class DeliveryMapper {

    // region Global
    fun mapDelivery(deliveryData: DeliveryNetModel.DeliveryNetModelData): DeliveryModel {
        // The return inside let gives filled contents whenever delivery is non-null. The service
        // flag is false when services or its flag is null.
        deliveryData.delivery?.let { delivery ->
            return DeliveryModel(
                contents = DeliveryModel.DeliveryModelContents(
                    title = delivery.title,
                    deliveryDate = delivery.deliveryDate,
                    deliveryPrice = delivery.deliveryPrice,
                    freePrice = delivery.freePrice,
                    isServiceActive = deliveryData.services?.isServicesActive ?: false
                )
            )
        }
        // Reached only when delivery is null, so the model has no contents even if services is
        // present.
        return DeliveryModel(null)
    }
    // endregion
}
