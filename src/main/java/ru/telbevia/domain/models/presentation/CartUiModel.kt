/*
 * Immutable state for a shopping cart screen: item counts, user type, agreement and payment-option
 * flags, price totals, location, available and unavailable items, and promos. The top-level class
 * owns lists of nested value types, and each nested type holds its own smaller data classes. Data
 * on the way in is neither computed nor validated; the data classes only generate equality, copy
 * and toString.
 */
package ru.telbevia.domain.models.presentation

data class CartUiModel(
    val itemsQuantity: Int,
    val availableItemsQuantity: Int,
    val userType: UserType,
    val isUserAgreedToEdo: Boolean,
    val isYandexPayShown: Boolean,
    val isYandexSplitShown: Boolean,
    val totals: Totals,
    val location: Location,
    val availableItems: List<AvailableItem>,
    val unavailableItems: List<UnavailableItem>,
    val promos: List<Promo>,
    val isPromoEnabled: Boolean
) {
    /**
     * withDiscount and discount default to null, so a Totals can be built from withoutDiscount and
     * bonuses alone, and null stays distinct from zero.
     */
    data class Totals(
        val withDiscount: Int? = null,
        val withoutDiscount: Int,
        val discount: Int? = null,
        val bonuses: Int,
    )

    data class Location(
        val id: Int,
        val name: String
    )

    /**
     * Nothing here ties quantity to availableQuantity. size, labels and hints default to null, so
     * callers may omit them.
     */
    data class AvailableItem(
        val id: String,

        val name: String,
        val article: String,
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

        data class Summary(
            val new: Int,
            val old: Int,
            val discountPercent: Int
        )

        /**
         * Prices has the same shape as Summary but is a separate type, so one cannot be passed
         * where the other is expected.
         */
        data class Prices(
            val new: Int,
            val old: Int,
            val discountPercent: Int
        )

        /**
         * Colors are kept as raw strings and are not parsed here.
         */
        data class Label(
            val promoId: String,
            val promoType: String,
            val backgroundColor: String,
            val textColor: String,
            val name: String,
            val isPromoEnabled: Boolean
        )

        data class Hint(
            val name: String
        )
    }

    /**
     * replacements has no default, so callers must pass null explicitly when there are none.
     */
    data class UnavailableItem(
        val id: String,
        val name: String,
        val article: String,
        val imageUrl: String,
        val isFavorite: Boolean,
        val unavailability: Unavailability,
        val replacements: Replacements?
    ) {

        data class Unavailability(
            val reason: String,
            val description: String
        )

        data class Replacements(
            val title: String,
            val subtitle: String,
            val items: List<Item>
        ) {

            data class Item(
                val id: String?,
                val article: String,
                val name: String,
                val imageUrl: String,
                val url: String,
                val ratingAvg: Float?,
                val reviewQty: Int?,
                val prices: Prices,
            ) {

                /**
                 * This field order (old before new) differs from AvailableItem.Prices, and
                 * discountPercent is nullable. Positional arguments must follow this order.
                 */
                data class Prices(
                    val old: Int,
                    val new: Int,
                    val discountPercent: Int?
                )
            }
        }
    }

    /**
     * dateFrom and dateTo stay unparsed strings.
     */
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

        data class Group(
            val id: Int,
            val name: String,
            val isGift: Boolean,
            val isInBasket: Boolean
        )
    }
}
