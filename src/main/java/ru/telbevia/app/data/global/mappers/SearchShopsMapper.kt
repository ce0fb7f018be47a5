/*
 * Converts a list of network shops into SearchShop entries for search results, one to one and in
 * the same order, so an empty list gives an empty list. Each location is rebuilt from its latitude
 * and longitude, and SearchShop takes no type.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.domain.global.models.SearchShop

class SearchShopsMapper {
    fun mapShops(shops: List<SearchShopNetModel>): List<SearchShop> {
        return shops.map { value ->
            SearchShop(
                id = value.id,
                name = value.name,
                picture = value.picture,
                description = value.description,
                routes = value.routes,
                address = value.address,
                phone = value.phone,
                schedule = value.schedule,
                location = SearchShop.Location(
                    latitude = value.location.latitude,
                    longitude = value.location.longitude
                )
            )
        }
    }
}
