// Stands in for the app's own backend, which can't be had: the shops map's stores (get_shops), the
// stores of seed.json in the app's shop model.
package ru.telbevia.backend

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
}
