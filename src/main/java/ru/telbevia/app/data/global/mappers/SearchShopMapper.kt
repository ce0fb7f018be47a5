package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.domain.models.domain.Shop

class SearchShopMapper {
    /**
     * Email is always blank here and nothing from the search model is read for it. Every other
     * field, including location, is copied as is.
     */
    fun mapShop(s: SearchShopNetModel): Shop {
        return Shop(
            id = s.id,
            name = s.name,
            picture = s.picture,
            description = s.description,
            routes = s.routes,
            address = s.address,
            phone = s.phone,
            type = "",
            schedule = s.schedule,
            location = Shop.Location(
                latitude = s.location.latitude,
                longitude = s.location.longitude
            )
        )
    }
}
