package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.screens.menu.database.BannerItemEntity
import ru.telbevia.domain.models.domain.Menu

/**
 * Turns domain menu banner items into database entities so they can be stored.
 */
class BannerItemEntityMapper {

    fun mapEntityBannerItems(banners: List<Menu.BannerItem>): List<BannerItemEntity> =
        banners.map {
            // Every entity is built with uid 0L. Nested ad and image objects are passed through as
            // they are.
            it.run {
                BannerItemEntity(
                    uid = 0L,
                    parentId = parentId,
                    name = name,
                    ad = ad,
                    image = image,
                    type = type,
                    category = category,
                )
            }
        }
}
