/*
 * Describes how a favorites response is decoded with kotlinx.serialization: full product entries,
 * recently viewed small products, and an optional count and related categories. Nested classes
 * model each product's sub-objects. Fields without defaults must be present in the payload.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.domain.models.data.TagNetModel

@Serializable
data class FavoritesNetModel(
    val products: List<Product>,
    val recentlyViewedProducts: List<ProductSmallNetModel>,
    val totalCount: Int? = null,
    val relatedCategories: List<ProductsNewNetModel.RelatedCategory>? = null
) {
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
        @SerialName("tag")
        val tags: List<TagNetModel>? = null,
        val statusText: String? = null,
        val status: Status? = null,
        @SerialName("isFavorite")
        val favorites: Boolean,
        val type: String? = null,
        val numberOfReviews: String? = null,
        val isAvailable: Boolean? = null,
        val discountId: String? = null,
        val categoryId: Int? = null,
        val categoryTitle: String? = null,
        val categoryType: String? = null,
        val color: String? = null,
        @SerialName("right_block_info")
        val rightBlockInfo: RightBlockInfo? = null,
        val ar3d: Ar3d? = null,
        @SerialName("in_stock")
        val inStock: Int? = null,
        @SerialName("planning_online")
        val planningOnline: Boolean? = null,
    ) {
        @Serializable
        data class Ar3d(
            val preview360: @Contextual String? = null,
            val android: String? = null,
        )

        @Serializable
        data class RightBlockInfoItems(
            val items: List<String>
        )

        /**
         * The expected shape is {"sizes":{"items":[...]}}.
         */
        @Serializable
        data class RightBlockInfo(
            val sizes: RightBlockInfoItems? = null
        )

        /**
         * Both Status fields are required, so a status object missing either one fails to decode.
         */
        @Serializable
        data class Status(
            var isAvailable: Boolean,
            var text: String,
        )
    }
}
