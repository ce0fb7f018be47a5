/*
 * Models a recommended promotion as decoded by kotlinx.serialization: optional dates, texts, price
 * and terms, plus product groups that each point at one selected product.
 */
package ru.telbevia.app.data.global.network.model.promo

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id or type is missing, while every other property becomes null when absent.
 */
@Serializable
data class PromoRecommendedResponse(
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val groups: List<Group>? = null,
    val id: Int,
    val price: Price? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val type: String,
    val iconType: String? = null,
    val termsLink: String? = null,
    val terms: List<Term>? = null,
) {
    /**
     * Every property is required, so a group without a selectedItem cannot be decoded.
     */
    @Serializable
    data class Group(
        val id: Int,
        val isGift: Boolean,
        val itemsCount: Int,
        val name: String,
        val selectedItem: SelectedItem,
    ) {
        @Serializable
        data class SelectedItem(
            val isInBasket: Boolean,
            val product: Product,
        ) {
            /**
             * Only prices and isAvailable may be absent; groupId is a Long, unlike the Int ids.
             */
            @Serializable
            data class Product(
                val id: Int,
                val name: String,
                val categoryId: Int,
                val imageSmall: String,
                val prices: Prices? = null,
                val groupId: Long,
                val articul: Int,
                val isAvailable: Boolean? = null,
            ) {
                @Serializable
                data class Prices(
                    val new: Int,
                    val old: Int,
                )
            }
        }
    }

    @Serializable
    data class Price(
        val discount: Int,
        val new: Int,
        val old: Int,
    )

    @Serializable
    data class Term(
        val termsLine: String,
    )
}
