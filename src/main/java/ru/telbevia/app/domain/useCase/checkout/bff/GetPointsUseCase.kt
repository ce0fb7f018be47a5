/*
 * Fetches points for a delivery type and shipping request from the pickup repository; query
 * defaults to null and is forwarded as is.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.pickup.PickupRepository
import ru.telbevia.domain.models.data.ShippingRequest

class GetPointsUseCase(
    private val repository: PickupRepository,
) {

    suspend fun getPoints(deliveryTypeId: String, request: ShippingRequest, query: String? = null) =
        repository.getPoints(deliveryTypeId, request, query)

}
