/*
 * Describes one cart item with its category, prices, status flags and optional promo lists. The
 * discount is derived once from the two prices when the object is built. A second constructor
 * builds the object from an AddToCart, filling the non-null fields with fallbacks.
 */
package ru.telbevia.domain.models.analytic

import ru.telbevia.core_ui.booleanOrTrue
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.utils.MathUtils

data class DeleteFromCart(
    val categoryId: String?,
    val categoryName: String?,
    val categoryType: String?,
    val goodsAmount: Int?,
    val itemId: String,
    val itemName: String?,
    val itemPriceNew: Int,
    val itemPriceOld: Int,
    val itemArticul: String?,
    val statusGoods: String?,
    val isNormal: Boolean,
    val unavailableProduct: Boolean,
    val promoType: List<*>? = null,
    val promoId: List<*>? = null,
    val promoName: List<*>? = null
) {
    /**
     * Computed in the class body from the constructor prices, so it stays out of equals, hashCode
     * and toString, and copy recomputes it from whatever prices the copy has.
     */
    val discount: Int = MathUtils.discount(itemPriceNew, itemPriceOld)

    /**
     * Sets goodsAmount to 1, uses an empty id when itemId is null, passes the prices and isNormal
     * through intOrZero and booleanOrTrue, and leaves the three promo lists null.
     */
    constructor(addToCartModel: AddToCart) : this(
        categoryId = addToCartModel.categoryId,
        categoryName = addToCartModel.categoryName,
        categoryType = addToCartModel.categoryType,
        goodsAmount = 1,
        itemId = addToCartModel.itemId.orEmpty(),
        itemName = addToCartModel.itemName,
        itemPriceNew = addToCartModel.itemPriceNew.intOrZero(),
        itemPriceOld = addToCartModel.itemPriceOld.intOrZero(),
        itemArticul = addToCartModel.itemArticul,
        statusGoods = addToCartModel.statusGoods,
        isNormal = addToCartModel.isNormal.booleanOrTrue(),
        unavailableProduct = addToCartModel.unavailableProduct
    )

}
