/*
 * Fetches details of a single point for a delivery type from the pickup repository, passing both
 * ids unchanged.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.pickup.PickupRepository

class GetDetailPvzPointUseCase(
    private val repository: PickupRepository,
) {

    suspend fun getDetailPvzPoint(deliveryTypeId: String, pointId: String) =
        repository.getDetailPvzPoint(deliveryTypeId, pointId)

}
