/*
 * Turns a SearchShop back into the domain Shop, copying every field and the coordinates. Type is
 * set to an empty string, which matches what SearchShopMapper produces for a network shop.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.domain.global.models.SearchShop
import ru.telbevia.domain.models.domain.Shop

class SearchToShopMapper {
    fun mapToShop(shop: SearchShop): Shop {
        return Shop(
            id = shop.id,
            name = shop.name,
            picture = shop.picture,
            description = shop.description,
            routes = shop.routes,
            address = shop.address,
            phone = shop.phone,
            schedule = shop.schedule,
            type = "",
            location = Shop.Location(shop.location.latitude, shop.location.longitude)
        )
    }
}
