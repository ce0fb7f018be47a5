/*
 * Converts a menu banner from the domain model into a database entity, copying its fields across.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.screens.menu.database.BannerMenuEntity
import ru.telbevia.domain.models.domain.Menu

/**
 * Маппер, создающий [BannerMenuEntity] на основе [Menu.BannerMenu]
 */
internal class BannerMenuEntityMapper {
    fun toBannerMenuEntity(banner: Menu.BannerMenu): BannerMenuEntity {
        // The id is always set to 0L instead of being taken from the banner. The banner's ad field
        // is stored as imageAdaptive, and every other field is copied by the same name.
        return BannerMenuEntity(
            id = 0L,
            name = banner.name,
            image = banner.image,
            imageAdaptive = banner.ad,
            type = banner.type,
            link = banner.link,
            productId = banner.productId,
            category = banner.category,
            articul = banner.articul
        )
    }
}
