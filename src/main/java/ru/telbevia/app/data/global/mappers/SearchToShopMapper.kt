package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.domain.global.models.SearchShop
import ru.telbevia.domain.models.domain.Shop

class SearchToShopMapper {
    /**
     * Email is always blank. Location is built positionally, so latitude must stay first and
     * longitude second.
     */
    fun mapToShop(s: SearchShop): Shop {
        return Shop(
            id = s.id,
            name = s.name,
            picture = s.picture,
            description = s.description,
            routes = s.routes,
            address = s.address,
            phone = s.phone,
            schedule = s.schedule,
            type = "",
            location = Shop.Location(s.location.latitude, s.location.longitude)
        )
    }
}
