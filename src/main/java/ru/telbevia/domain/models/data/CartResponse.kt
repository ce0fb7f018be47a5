/*
 * Describes the shape of a cart payload decoded with kotlinx.serialization: a top-level response
 * holding totals, location, available and unavailable items, and promos, each as a nested
 * serializable class. Properties without defaults must be present in the input or decoding fails,
 * while those defaulting to null may be absent. Nothing here computes or checks values; all data
 * is kept as received.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * Plain class rather than a data class, so equality is by reference and there is no generated copy
 * or toString.
 */
@Serializable
class CartResponse(
    val itemsQuantity: Int,
    val availableItemsQuantity: Int,
    val userType: String,
    val isUserAgreedToEdo: Boolean? = null,
    val isYandexPayShown: Boolean,
    val isYandexSplitShown: Boolean,
    val totals: Totals,
    val location: Location,
    val availableItems: List<AvailableItem>,
    val unavailableItems: List<UnavailableItem>,
    val promos: List<Promo>
) {
    /**
     * withDiscount and discount stay null when missing, while withoutDiscount and bonuses must
     * always be present.
     */
    @Serializable
    data class Totals(
        val withDiscount: Int? = null,
        val withoutDiscount: Int,
        val discount: Int? = null,
        val bonuses: Int
    )

    @Serializable
    data class Location(
        val id: Int,
        val name: String
    )

    @Serializable
    data class AvailableItem(
        val id: String,
        val name: String,
        val article: String? = null,
        val deliveryDescription: String,
        val isSelected: Boolean,
        val imageUrl: String,
        val url: String,
        val size: String? = null,
        val quantity: Int,
        val availableQuantity: Int,
        val isFavorite: Boolean,
        val type: String,
        val prices: Prices,
        val summary: Summary,
        val labels: List<Label>? = null,
        val hints: List<Hint>? = null
    ) {
        /**
         * Prices and Summary have identical fields; only old is optional, and discountPercent is
         * always required.
         */
        @Serializable
        data class Prices(
            val new: Int,
            val old: Int? = null,
            val discountPercent: Int
        )

        @Serializable
        data class Summary(
            val new: Int,
            val old: Int? = null,
            val discountPercent: Int
        )

        @Serializable
        data class Label(
            val promoId: String,
            val promoType: String,
            val backgroundColor: String,
            val textColor: String,
            val name: String,
            val isPromoEnabled: Boolean
        )

        @Serializable
        data class Hint(
            val name: String
        )
    }

    /**
     * Unlike AvailableItem, this has no quantity or price of its own; replacements stays null when
     * absent.
     */
    @Serializable
    data class UnavailableItem(
        val id: String,
        val name: String,
        val article: String? = null,
        val imageUrl: String,
        val unavailability: Unavailability,
        val replacements: Replacements? = null
    ) {
        @Serializable
        data class Unavailability(
            val reason: String,
            val description: String
        )

        /**
         * items is required, though it may decode as an empty list.
         */
        @Serializable
        data class Replacements(
            val title: String,
            val subtitle: String,
            val items: List<Items>
        ) {
            @Serializable
            data class Items(
                val id: String? = null,
                val article: String,
                val name: String,
                val imageUrl: String,
                val url: String,
                val ratingAvg: Float? = null,
                val reviewQty: Int? = null,
                val prices: Prices
            ) {
                /**
                 * Here old is required and new and discountPercent are optional, the reverse of
                 * AvailableItem.Prices, from which this is a distinct nested type despite the
                 * shared name.
                 */
                @Serializable
                data class Prices(
                    val old: Int,
                    val new: Int? = null,
                    val discountPercent: Int? = null
                )
            }
        }
    }

    /**
     * dateFrom and dateTo are kept as raw strings, with no date parsing here.
     */
    @Serializable
    data class Promo(
        val id: String,
        val type: String,
        val title: String,
        val subtitle: String,
        val dateFrom: String,
        val dateTo: String,
        val completeSetsCount: Int,
        val hasIncompleteSets: Boolean,
        val groups: List<Group>
    ) {
        @Serializable
        data class Group(
            val id: Int,
            val name: String,
            val isGift: Boolean,
            val isInBasket: Boolean
        )
    }
}
