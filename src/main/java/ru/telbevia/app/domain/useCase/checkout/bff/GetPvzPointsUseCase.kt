/*
 * Requests points from the pickup repository, forwarding all five arguments, including zoom and
 * bounding box, unchanged and in the same order.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.pickup.PickupRepository

class GetPvzPointsUseCase(
    private val repository: PickupRepository,
) {

    suspend fun getPvzPoints(
        sessionId: String,
        zoom: Int,
        boundingBox: String,
        callback: Int,
        format: String
    ) = repository.getPvzPoints(sessionId, zoom, boundingBox, callback, format)

}
