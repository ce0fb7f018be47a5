/*
 * Immutable data holders describe a shopping cart: item counts, user type and flags, money totals,
 * a location, available and unavailable items, and promos. The nested types form a read-only tree
 * with no behaviour, so values enter only through constructor parameters. Nullable fields that
 * default to null may be left out by callers.
 */
package ru.telbevia.domain.models.domain

/**
 * CartModel is a plain class rather than a data class, so two instances compare by reference and
 * have no copy, while every nested type is a data class compared by value.
 */
class CartModel(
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
    data class Location(val id: Int, val name: String)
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
        data class Group(val id: Int, val name: String, val isGift: Boolean, val isInBasket: Boolean)
    }

    /**
     * withDiscount and discount default to null and may be omitted, while withoutDiscount and
     * bonuses must always be given.
     */
    data class Totals(
        val withDiscount: Int? = null,
        val withoutDiscount: Int,
        val discount: Int? = null,
        val bonuses: Int
    )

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
         * Prices and Summary have the same shape but are separate types that cannot be passed for
         * each other; old is optional in both.
         */
        data class Prices(val new: Int, val old: Int? = null, val discountPercent: Int)
        data class Summary(val new: Int, val old: Int? = null, val discountPercent: Int)
        data class Label(
            val promoId: String,
            val promoType: String,
            val backgroundColor: String,
            val textColor: String,
            val name: String,
            val isPromoEnabled: Boolean
        )
        data class Hint(val name: String)
    }

    data class UnavailableItem(
        val id: String,
        val name: String,
        val article: String? = null,
        val imageUrl: String,
        val unavailability: Unavailability,
        val replacements: Replacements?
    ) {
        data class Unavailability(val reason: String, val description: String)
        data class Replacements(val title: String, val subtitle: String, val items: List<Item>) {
            /**
             * id is nullable here while article is required, the reverse of AvailableItem.
             */
            data class Item(
                val id: String?,
                val article: String,
                val name: String,
                val imageUrl: String,
                val url: String,
                val ratingAvg: Float?,
                val reviewQty: Int?,
                val prices: Prices
            ) {
                /**
                 * old is required and new is nullable, the opposite of AvailableItem.Prices.
                 */
                data class Prices(val old: Int, val new: Int?, val discountPercent: Int?)
            }
        }
    }
}
