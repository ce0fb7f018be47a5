/*
 * Bundles a product's images, media previews, articul, similar-goods flag and purchase count into
 * an image header, and decides whether the purchases block is enabled.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.domain.Product

class ImageHeaderMapper {

    companion object {
        /**
         * Minimum number of purchases at which the purchases block is enabled.
         */
        private const val HOT_DEAL_PURCHASES_THERSHOLD = 5
    }

    fun mapImageHeader(
        images: List<String>,
        previewVideo: String?,
        preview360: String?,
        previewAr: String?,
        articul: String?,
        isHaveSimilarGoods: Boolean,
        numberPurchases: Int,
    ): Product.ImageHeader {

        // The threshold check is inclusive, so 5 purchases enables the block while 4 does not.
        return Product.ImageHeader(
            images = images,
            previewVideo = previewVideo,
            preview360 = preview360,
            previewAr = previewAr,
            articul = articul,
            haveSimilarGoods = isHaveSimilarGoods,
            numberPurchases = numberPurchases,
            numberPurchasedBlockEnabled = numberPurchases >= HOT_DEAL_PURCHASES_THERSHOLD,
        )
    }
}
