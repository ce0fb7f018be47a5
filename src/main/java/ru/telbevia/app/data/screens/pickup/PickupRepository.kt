/*
 * Fetches pickup points, point details and point selection from the BFF API. Suspend functions
 * switch to the IO dispatcher and map responses to domain models, and the Rx methods wrap them
 * with rxSingle so RxJava callers get a Single. Calls tied to the checkout first ask the BFF for
 * the current orders to get the order id, so each of them makes two requests in sequence.
 */
package ru.telbevia.app.data.screens.pickup

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.toOrderRegistrationModel
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.domain.global.models.CoordinatesModel
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.mappers.toPickPointModels
import ru.telbevia.domain.mappers.toPointDetailResponse
import ru.telbevia.domain.mappers.toPointModels
import ru.telbevia.domain.mappers.toPointsResponse
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.ShippingRequest
import ru.telbevia.domain.models.data.pickup.PickupRequestModel
import ru.telbevia.domain.models.data.pickup.PointDetailResponse
import ru.telbevia.domain.models.data.pickup.PointsResponse
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.domain.PointModel
import ru.telbevia.domain.models.presentation.DeliveryType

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
            // Chooses the endpoint by delivery type: PEC points come from a separate call whose
            // pickPoints list may be missing, and a missing list is treated as empty; every other
            // type uses the general points call.
            if (deliveryTypeId == DeliveryType.PEC.id) {
                bffApi.getPecPoints(
                    deliveryTypeId,
                    shippingRequest,
                    query
                ).pickPoints.orEmpty().toPickPointModels()
            } else {
                bffApi.getPoints(
                    deliveryTypeId,
                    shippingRequest,
                    query
                ).toPointModels()
            }
        }

    suspend fun getPvzPoints(
        cityCode: String,
        radius: Int,
        geoPoint: String,
        cityLimit: Int,
        pvzLimit: String
    ): PointsResponse =
        withContext(dispatchers.io) {
            // Passes the search area (city code, radius, geo point and limits) straight through
            // and maps the answer to PointsResponse.
            bffApi.getPvzPoints(
                cityCode,
                radius,
                geoPoint,
                cityLimit,
                pvzLimit
            ).toPointsResponse()
        }

    /**
     * The older pickup screens' calls, answered by the BFF for the checkout now being made: its
     * points of [type] (a delivery type id), a point's detail, and choosing a point for the order,
     * which the BFF takes by its id alone.
     */
    fun getPickup(type: String): Single<List<Pickup>> = getPickupFiltered("", type)

    fun getPickupFiltered(query: String, type: String): Single<List<Pickup>> = rxSingle(dispatchers.io) {
        // An empty query is sent as null, so getPickup's "" asks for unfiltered points; each
        // PointModel is then converted to the older Pickup type.
        getPoints(type, ShippingRequest(checkoutOrderId()), query.ifEmpty { null }).map { it.toPickup() }
    }

    fun getPickupById(id: String): Single<Pickup> =
        getPickup(DeliveryType.PVZ.id).map { points -> points.first { it.id == id } }

    fun selectPickup(id: String, coordinates: CoordinatesModel?, requestModel: PickupRequestModel): Single<ChangeOrderModel> =
        setPickup(id, coordinates, requestModel)

    fun setPickup(id: String, coordinates: CoordinatesModel?, requestModel: PickupRequestModel): Single<ChangeOrderModel> =
        rxSingle(dispatchers.io) {
            // The BFF picks the point by id alone inside a DeliveryTypeRequest, and the returned
            // order is mapped to the order registration model.
            val order = bffApi.selectPoint(
                checkoutOrderId(),
                DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(pickPointId = id))
            ).toOrderRegistrationModel()
            // Only the order slot is filled; the other positional arguments are fixed at 0 or
            // null.
            ChangeOrderModel(0, null, null, order, null, null, null)
        }

    fun getPointDetail(pointId: String): Single<ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse> =
        rxSingle(dispatchers.io) {
            val detail = getDetailPvzPoint(DeliveryType.PVZ.id, pointId)
            // Rebuilds the answer in the older servicevgh model: a missing schedule becomes an
            // empty list, delivery times are copied only when delivery is present, and the
            // requested pointId is used as the id.
            with(detail.data) {
                ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse(
                    detail.isSuccess,
                    ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse.Data(
                        addressFull, addressShort, schedule.orEmpty(), pointId, operatorId, nameInternalFull,
                        delivery?.let {
                            ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse.Data.Delivery(it.timeMin, it.timeMax)
                        },
                        latitude, longitude, phone, metroStation, storageTime
                    ),
                    detail.errors
                )
            }
        }

    /**
     * Falls back to an empty string when the orders answer has no cartRecover or no orderId.
     */
    private suspend fun checkoutOrderId(): String =
        bffApi.orders().toOrderRegistrationModel().cartRecover?.orderId.orEmpty()

    /**
     * Fields that PointModel lacks, such as price, picture, xmlId and deliveryTime, are set to
     * null or empty, and the map coordinates become Pickup.Location.
     */
    private fun PointModel.toPickup() = Pickup(
        id = id,
        name = name,
        address = address,
        price = null,
        schedulers = schedule,
        location = Pickup.Location(latitude = map.latitude, longitude = map.longitude),
        moreDetails = Pickup.MoreDetails(phone = phone, description = description, picture = null, paymentTypes = emptyList()),
        xmlId = null,
        link = link,
        subway = subway.orEmpty(),
        mark = mark,
        deliveryTime = null,
        moveTime = moveTime,
    )
}
