package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.domain.Product

internal class ImageHeaderMapper {

    companion object {
        /**
         * A product is a hot deal at five or more purchases, so 5 qualifies and 4 does not.
         */
        private const val HOT_DEAL_PURCHASES_THERSHOLD = 5
    }

    fun mapImageHeader(
        images: List<Any>,
        previewVideo: String?,
        preview360: String?,
        previewAr: String?,
        articul: String?,
        isHaveSimilarGoods: Boolean,
        numberPurchases: Int,
    ): Product.ImageHeader {

        return Product.ImageHeader(
            listImages = images,
            previewVideo = previewVideo,
            preview360 = preview360,
            previewAr = previewAr,
            articul = articul,
            isHaveSimilarGoods = isHaveSimilarGoods,
            numberPurchases = numberPurchases,
            isHotDeal = numberPurchases >= HOT_DEAL_PURCHASES_THERSHOLD,
        )
    }
}
