// Stands in for the app's own backend, which can't be had: the shops map's stores (get_shops) and its
// store search (init_search_shop, search_shop), the stores of seed.json in the app's shop models; the product card's map of
// pickup points (axws point_map) and a point's details (shipping/v1/delivery/{id}/point/{pointId}), the seed's pickup points.
package ru.telbevia.backend

import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.data.global.network.model.ShopNetModel
import ru.telbevia.domain.models.data.pickup.PointsResponse
import ru.telbevia.domain.models.data.pickup.PvzPointDetailResponse

internal class Stores(private val seed: Seed) {

    /** get_shops: the stores of [type], all of them for "all" or none given. */
    fun shops(type: String?): List<ShopNetModel> = seed.stores
        .filter { type == null || type == "all" || it.type == type }
        .map {
            ShopNetModel(
                id = it.id.toLong(), name = it.name, picture = "", description = it.description, routes = it.routes,
                address = it.address, phone = it.phone, type = it.type, schedule = it.schedule,
                location = ShopNetModel.LocationNetModel(it.lat.toFloat(), it.lon.toFloat()),
            )
        }

    /** search_shop: the stores whose name or address holds [query]. */
    fun search(query: String?): List<SearchShopNetModel> = seed.stores
        .filter { query.orEmpty().let { q -> it.name.contains(q, true) || it.address.contains(q, true) } }
        .map(::searchShop)

    /** init_search_shop: the stores nearest to [coordinates] ("lat, lon") first, and the stores of each city (the address's start). */
    fun searchInit(coordinates: String?): HelpShopNetModel {
        val (lat, lon) = coordinates.orEmpty().split(',').map { it.trim().toDoubleOrNull() ?: 0.0 }.plus(listOf(0.0, 0.0))
        val nearest = seed.stores.sortedBy { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }
        val byCity = seed.stores.groupBy { it.address.substringBefore(',') }
        return HelpShopNetModel(nearest.map(::searchShop), byCity.map { (city, stores) -> HelpShopNetModel.ShopByCityNetModel(city, stores.map(::searchShop)) })
    }

    /** axws point_map: the pickup points inside [bbox] (the south-west corner's latitude and longitude, then the north-east's), each a feature at its place. */
    fun pointMap(bbox: String?): PointsResponse {
        val (south, west, north, east) = bbox.orEmpty().split(',').map { it.trim().toDoubleOrNull() ?: 0.0 }.plus(listOf(0.0, 0.0, 0.0, 0.0))
        return PointsResponse(
            "FeatureCollection",
            seed.pickupPoints.filter { it.lat in south..north && it.lon in west..east }.map {
                PointsResponse.Feature("Feature", it.id, PointsResponse.Feature.Geometry("Point", listOf(it.lat, it.lon)), PointsResponse.Feature.Options("islands#pupIcon"))
            },
        )
    }

    /** shipping/v1/delivery/{id}/point/{pointId}: the pickup point with its hours by day and the delivery there ("pvz", the app's name of it, is the seed's pickup point delivery). */
    fun pointDetail(deliveryTypeId: String, pointId: String): PvzPointDetailResponse {
        val point = seed.pickupPoints.firstOrNull { it.id == pointId } ?: throw HttpFailure(404, "Нет пункта выдачи $pointId")
        val delivery = seed.deliveryOptions.firstOrNull { it.id == deliveryTypeId } ?: seed.deliveryOptions.first { it.points == "pickupPoints" }
        val (open, close) = point.schedule.split('–', '-').map { it.trim() }
        return PvzPointDetailResponse(
            operatorId = "telbevia", urlInfoOperator = "", pickPointId = point.id, name = point.name, nameInternalFull = point.name,
            type = "pvz", city = point.address.substringBefore(','), addressFull = point.address, phone = point.phone,
            latitude = point.lat, longitude = point.lon, schedule = point.schedule, active = true,
            dimensions = PvzPointDetailResponse.Dimensions(),
            delivery = PvzPointDetailResponse.Delivery(delivery.price.toDouble(), point.days, point.days + 1),
            scheduleDetails = (1..7).map { PvzPointDetailResponse.ScheduleDetails(it, open, close, "", "", 1) },
        )
    }

    private fun searchShop(it: Seed.Place) = SearchShopNetModel(
        id = it.id.toLong(), name = it.name, picture = "", description = it.description, routes = it.routes,
        address = it.address, phone = it.phone, schedule = it.schedule,
        location = SearchShopNetModel.LocationNetModel(it.lat.toFloat(), it.lon.toFloat()),
    )
}
