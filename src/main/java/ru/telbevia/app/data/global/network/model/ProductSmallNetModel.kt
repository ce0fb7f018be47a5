/*
 * Describes a product summary as the network layer receives it, decoded with
 * kotlinx.serialization. Nested types hold color variants, 3D/AR links, a side info block of sizes
 * and characteristics, and a status. Status is read by ProductSmallStatusDeserializer; the other
 * types use generated serializers. Explicit serial names map snake_case or differently named keys,
 * so categoryId and category_id arrive as two separate fields.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.ProductSmallStatusDeserializer
import ru.telbevia.domain.models.data.TagNetModel

/**
 * id, name, prices, rating, isBestPrice and isFavorite have no defaults, so decoding fails when
 * any of them is absent; every other field becomes null when missing.
 */
@Serializable
data class ProductSmallNetModel(
    val id: String,
    val name: String,
    val prices: PriceNetModel,
    val image: String? = null,
    val images: ArrayList<String>? = null,
    val squareImages: ArrayList<String>? = null,
    val rating: Float,
    val isBestPrice: Boolean,
    val articul: String? = null,
    val size: String? = null,
    val otherSizesCount: Int? = null,
    @SerialName("tag") val tags: List<TagNetModel>? = null,
    val statusText: String? = null,
    val status: Status? = null,
    @SerialName("isFavorite") val favorites: Boolean,
    val type: String? = null,
    val numberOfReviews: String? = null,
    val isAvailable: Boolean? = null,
    val discountId: String? = null,
    val discount: Double? = null,
    val categoryId: String? = null,
    @SerialName("category_id") val categoryIdSnakeCase: String? = null,
    val categoryTitle: String? = null,
    @SerialName("category_path") val categoryPath: String? = null,
    val categoryType: String? = null,
    val tdd: Boolean? = null,
    val source: String? = null,
    val color: String? = null,
    val colors: List<ProductColorNetModel>? = null,
    val otherColorsCount: Int? = null,
    @SerialName("right_block_info") val rightBlockInfo: RightBlockInfo? = null,
    val ar3d: Ar3d? = null,
    @SerialName("in_stock") val inStock: Int? = null,
    val amount: Int? = null,
    @SerialName("planning_online") val planningOnline: Boolean? = null,
    @SerialName("bonus_for_buy") val bonusForBuy: Double? = null,
    val optionsText: String? = null
) {
    // The @Contextual marker makes preview360 look up a serializer in the format's serializers
    // module, so a contextual serializer registered there changes how it is read.
    @Serializable
    data class Ar3d(
        @Contextual val preview360: String? = null,
        val android: String? = null
    )

    @Serializable
    data class CharacteristicInfoBlock(
        val items: List<CharacteristicInfoItem>? = null
    )

    @Serializable
    data class CharacteristicInfoItem(
        val name: String? = null,
        val value: String? = null
    )

    // articul is the only required key here; isCurrent is a var, so it can be changed after
    // decoding.
    @Serializable
    data class ProductColorNetModel(
        val articul: String,
        val name: String? = null,
        val code: String? = null,
        val codes: List<String>? = null,
        var isCurrent: Boolean? = null
    )

    @Serializable
    data class RightBlockInfoItems(
        val items: List<String>? = null
    )

    // With the custom serializer attached, the generated rules do not apply, and text being
    // non-null means that deserializer must always produce a value for it.
    @Serializable(with = ProductSmallStatusDeserializer::class)
    data class Status(
        var isAvailable: Boolean? = null,
        var text: String
    )

    // Read from the right_block_info key; sizes and characteristics are each optional.
    @Serializable
    data class RightBlockInfo(
        val sizes: RightBlockInfoItems? = null,
        val characteristics: CharacteristicInfoBlock? = null
    )
}
