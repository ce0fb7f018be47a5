/*
 * Defines the kotlinx.serialization shape of a promo group response: the group's identity, related
 * groups, the available sort variants alongside the chosen sort, paging counters and the list of
 * items, plus an optional selected item. Nested classes describe each item with its prices, and
 * the paging, sort and related-group entries.
 */
package ru.telbevia.app.data.global.network.model.promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only selectedItem has a default, so under default decoder settings it is the one key that may be
 * absent from the JSON.
 */
@Serializable
data class PromoGroupsResponse(
    val id: Int,
    val name: String,
    val relatedGroups: List<RelatedPromoGroup>,
    val isGift: Boolean,
    val itemsCount: Int,
    val sortVariants: List<PromoGroupSortVariant>,
    val sort: String,
    val page: PromoGroupPage,
    val items: List<PromoGroupItem>,
    val selectedItem: PromoGroupItem? = null,
) {
    /**
     * SerialName maps the snake_case keys; every other property is read under its Kotlin name as
     * written.
     */
    @Serializable
    data class PromoGroupItem(
        val id: Int,
        val name: String,
        @SerialName("category_id") val categoryId: Int,
        @SerialName("image_small") val imageSmall: String?,
        val images: List<String>?,
        val prices: PromoGroupItemPrices,
        val isFavorite: Boolean?,
        @SerialName("category_path") val categoryPath: String?,
        val isAvailable: Boolean,
        val articul: Int,
        val rating: Float?,
        val numberOfReviews: Int?,
        val numberOfQuestions: Int?,
        @SerialName("in_stock") val inStock: Int,
        val statusText: String?,
        @SerialName("group_id") val groupId: Long,
        val isInBasket: Boolean,
        val categoryName: String,
    ) {
        /**
         * new must be present, while old may be null.
         */
        @Serializable
        data class PromoGroupItemPrices(
            val new: Int,
            val old: Int?,
        )

        @Serializable
        data class PromoGroupItemVueImages(
            val webp: String?,
            val jpeg: String?,
            val svg: String?,
            val orig: String?,
        )
    }

    @Serializable
    data class PromoGroupFilter(
        val id: Int,
        val name: String,
        val type: String,
        val code: String,
        val values: List<PromoFilterValues>,
    ) {
        @Serializable
        data class PromoFilterValues(
            val id: Int,
            val name: String,
            val code: String,
        )
    }

    @Serializable
    data class PromoGroupPage(
        val limit: Int,
        val offset: Int,
        val total: Int,
    )

    /**
     * Sort variant ids are strings, of the same type as the response's sort field.
     */
    @Serializable
    data class PromoGroupSortVariant(
        val id: String,
        val name: String,
    )

    @Serializable
    data class RelatedPromoGroup(
        val id: Int,
        val name: String,
    )
}
