package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.screens.menu.database.BannerItemEntity
import ru.telbevia.domain.models.domain.Menu

/**
 * Builds a domain menu banner from a stored banner entity. Name, ad, image, type and category are
 * copied across, and parentId is not carried over.
 */
class BannerMenuMapper {

    fun mapBannerMenu(model: BannerItemEntity) = with(model) {
        // Articul, productId and link are always empty strings on this path, whatever the entity
        // holds.
        Menu.BannerMenu(
            name = name,
            ad = Menu.BannerMenu.Ad(
                erid = ad.erid,
                isActive = ad.isActive
            ),
            image = Menu.BannerMenu.BannerImage(
                webp = image.webp,
                jpeg = image.jpeg,
                svg = image.svg,
                orig = image.orig
            ),
            type = type,
            articul = "",
            productId = "",
            link = "",
            category = category
        )
    }
}
