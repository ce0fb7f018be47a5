package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.data.MenuNetModel
import ru.telbevia.domain.models.domain.Menu

/**
 * Turns network menu banner items into domain banner items, filling in values the network left
 * out.
 */
class BannerItemMapper {

    fun mapNetBannerItems(banners: List<MenuNetModel.BannerItemNetModel>): List<Menu.BannerItem> =
        banners.map {
            it.run {
                // A null name or type becomes an empty string. A missing ad gives a null erid, and
                // isActive is passed through orFalse. A missing image still yields a BannerImage
                // with all four formats null. Category is stored as its string form.
                Menu.BannerItem(
                    parentId = parentId,
                    name = name.orEmpty(),
                    ad = Menu.BannerItem.Ad(
                        erid = ad?.erid,
                        isActive = ad?.isActive.orFalse()
                    ),
                    image = Menu.BannerItem.BannerImage(
                        webp = image?.webp,
                        jpeg = image?.jpeg,
                        svg = image?.svg,
                        orig = image?.orig
                    ),
                    type = type.orEmpty(),
                    category = category.toString()
                )
            }
        }
}
