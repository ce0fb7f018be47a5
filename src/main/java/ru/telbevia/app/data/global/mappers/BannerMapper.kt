package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

/**
 * Maps a product banner network model to its domain form; the network url becomes link, and null
 * values become empty strings.
 */
class BannerMapper() {

    fun mapBanner(bannerNetModel: ProductNetModel.BannerNetModel): Product.Banner {
        return with(bannerNetModel) {
            Product.Banner(
                imageUrl = imageUrl.orEmpty(),
                link = url.orEmpty(),
            )
        }
    }
}
