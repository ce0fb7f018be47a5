/*
 * Describes the decoded shape of a favorites response, with full product entries next to recently
 * viewed products in a smaller form. Product nests RightBlockInfo, Status and Ar3d, all read by
 * kotlinx.serialization from one payload. Fields with null defaults may be absent from the input,
 * while fields without defaults must be present or decoding throws.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.domain.models.data.TagNetModel

@Serializable
data class FavoritesModel(
    val products: List<Product>,
    val recentlyViewedProducts: List<ProductSmallNetModel>
) {
    /**
     * JSON keys "tag", "isFavorite" and "right_block_info" map onto tags, favorites and
     * rightBlockInfo, so renaming those properties leaves the wire format unchanged.
     */
    @Serializable
    data class Product(
        val id: String,
        val name: String,
        val prices: PriceNetModel,
        val image: String,
        val images: ArrayList<String>? = null,
        val rating: Float? = null,
        val isBestPrice: Boolean,
        val articul: String? = null,
        val size: String? = null,
        @SerialName("tag") val tags: List<TagNetModel>? = null,
        val statusText: String? = null,
        val status: Status? = null,
        @SerialName("isFavorite") val favorites: Boolean,
        val type: String? = null,
        val numberOfReviews: String? = null,
        val isAvailable: Boolean? = null,
        val discountId: String? = null,
        val categoryId: Int? = null,
        val categoryTitle: String? = null,
        val categoryType: String? = null,
        val color: String? = null,
        @SerialName("right_block_info") val rightBlockInfo: RightBlockInfo? = null,
        val ar3d: Ar3d? = null
    ) {
        @Serializable
        data class RightBlockInfo(
            val sizes: RightBlockInfoItems? = null,
        )

        /**
         * Once a sizes object is present, its items list is required.
         */
        @Serializable
        data class RightBlockInfoItems(
            val items: List<String>,
        )

        @Serializable
        data class Status(
            var isAvailable: Boolean,
            var text: String,
        )

        @Serializable
        data class Ar3d(
            // Resolved through the serializers module, falls back to a plain nullable string
            @Contextual val preview360: String? = null,
            val android: String? = null,
        )
    }
}
