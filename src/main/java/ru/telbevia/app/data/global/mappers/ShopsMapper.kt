/*
 * Converts network shops into domain Shop objects one to one, in the same order. It copies each
 * field as is and rebuilds the location as a Shop.Location from its latitude and longitude.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ShopNetModel
import ru.telbevia.domain.models.domain.Shop

class ShopsMapper {
    fun mapShops(shops: List<ShopNetModel>): List<Shop> {
        return shops.map {
            Shop(
                id = it.id,
                name = it.name,
                picture = it.picture,
                description = it.description,
                routes = it.routes,
                address = it.address,
                phone = it.phone,
                type = it.type,
                schedule = it.schedule,
                location = Shop.Location(latitude = it.location.latitude,longitude = it.location.longitude)
            )
        }
    }
}
