package ru.telbevia.domain.models.analytic

import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.utils.MathUtils

/**
 * Every field but isPromo and unavailableProduct may be null; those two default to false.
 */
data class AddToCart(
    val itemId: String? = null,
    val itemArticul: String? = null,
    val itemName: String? = null,
    val itemPriceNew: Int? = null,
    val itemPriceOld: Int? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val categoryType: String? = null,
    val itemRating: Float? = null,
    val reviewsCount: String? = null,
    val isRemove: Boolean? = null, // Значение: true - при удалении товара из корзины, false - при добавлении товара в корзину.
    val blockName: String? = null, // Название блока, из которого был добавлен товар в корзину
    val blockId: String? = null, // ID блока, из которого был добавлен товар в корзину
    val statusGoods: String? = null,
    val isPromo: Boolean = false,
    val promoId: String? = null,
    val availabilityStatus: String? = null,
    val promoType: String? = null,
    val promoName: String? = null,
    val clickButton: Boolean? = null,
    val isNormal: Boolean? = null,
    val markupId: String? = null,
    val lastScreen: String? = null,
    val cartSize: Int? = null,
    val cartFinalPrice: Int? = null,
    val cartItemArticuls: List<*>? = null,
    val retailRocketType: RetailRocketType? = null,
    val retailSource: String? = null,
    val unavailableProduct: Boolean = false
) {
    /**
     * Computed once at construction, and null unless both prices are set, so MathUtils.discount
     * never receives null. Being declared in the body, it is left out of equals, hashCode and
     * toString, and copy recomputes it from the new prices.
     */
    val discount: Int? = if (itemPriceNew != null && itemPriceOld != null)
        MathUtils.discount(itemPriceNew, itemPriceOld)
    else
        null
}
