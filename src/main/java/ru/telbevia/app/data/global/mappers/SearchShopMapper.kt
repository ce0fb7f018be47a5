/*
 * Converts one network shop into the domain Shop by copying each field directly and rebuilding the
 * location. Type is always an empty string, whatever the input.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.domain.models.domain.Shop

class SearchShopMapper {
    fun mapShop(shop: SearchShopNetModel): Shop {
        return Shop(
            id = shop.id,
            name = shop.name,
            picture = shop.picture,
            description = shop.description,
            routes = shop.routes,
            address = shop.address,
            phone = shop.phone,
            type = "",
            schedule = shop.schedule,
            location = Shop.Location(
                latitude = shop.location.latitude,
                longitude = shop.location.longitude
            )
        )
    }
}
