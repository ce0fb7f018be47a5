// Stands in for the app's own backend, which can't be had: the shops map's stores (get_shops) and its
// store search (init_search_shop, search_shop), the stores of seed.json in the app's shop models.
package ru.telbevia.backend

import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.data.global.network.model.ShopNetModel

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

    private fun searchShop(it: Seed.Place) = SearchShopNetModel(
        id = it.id.toLong(), name = it.name, picture = "", description = it.description, routes = it.routes,
        address = it.address, phone = it.phone, schedule = it.schedule,
        location = SearchShopNetModel.LocationNetModel(it.lat.toFloat(), it.lon.toFloat()),
    )
}
