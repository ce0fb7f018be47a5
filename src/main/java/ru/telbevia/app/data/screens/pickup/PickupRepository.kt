package ru.telbevia.app.data.screens.pickup

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.mappers.toPickPointModels
import ru.telbevia.domain.mappers.toPointDetailResponse
import ru.telbevia.domain.mappers.toPointModels
import ru.telbevia.domain.mappers.toPointsResponse
import ru.telbevia.domain.models.data.ShippingRequest
import ru.telbevia.domain.models.data.pickup.PointDetailResponse
import ru.telbevia.domain.models.data.pickup.PointsResponse
import ru.telbevia.domain.models.domain.PointModel
import ru.telbevia.domain.models.presentation.DeliveryType

/**
 * Every call switches to the io dispatcher, so callers may invoke these from the main thread.
 */
class PickupRepository(
    private val bffApi: BffApiService,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getDetailPvzPoint(
        customerId: String,
        pvzId: String
    ): PointDetailResponse =
        withContext(dispatchers.io) {
            bffApi.getDetailPvzPoint(
                customerId,
                pvzId
            ).toPointDetailResponse()
        }

    suspend fun getPoints(
        deliveryTypeId: String,
        shippingRequest: ShippingRequest,
        query: String?
    ): List<PointModel> =
        withContext(dispatchers.io) {
            // PEC points use their own endpoint and response shape; a missing pickPoints list maps
            // to an empty result.
            if (deliveryTypeId == DeliveryType.PEC.id) {
                bffApi.getPecPoints(
                    deliveryTypeId,
                    shippingRequest,
                    query
                ).pickPoints.orEmpty().toPickPointModels()
            } else {
                // All other delivery type ids share the generic points endpoint.
                bffApi.getPoints(
                    deliveryTypeId,
                    shippingRequest,
                    query
                ).toPointModels()
            }
        }

    /**
     * Arguments pass through unchanged; pvzLimit is a String while cityLimit is an Int.
     */
    suspend fun getPvzPoints(
        cityCode: String,
        radius: Int,
        geoPoint: String,
        cityLimit: Int,
        pvzLimit: String
    ): PointsResponse =
        withContext(dispatchers.io) {
            bffApi.getPvzPoints(
                cityCode,
                radius,
                geoPoint,
                cityLimit,
                pvzLimit
            ).toPointsResponse()
        }
}
