/*
 * Immutable data holder for a cart-view analytics event. Unlike the checkout event, its item lists
 * are typed List<Any?>, so entries may be any value or null. Cart availability is held as an
 * UnavailableProductType rather than a string.
 */
package ru.telbevia.domain.models.analytic.cart

/**
 * Data class, so copy() can change a single flag such as abNewCart.
 */
data class TrackViewCart(

    val authorizedUser: Boolean,

    val cartDiscountPrice: Int,

    val cartFinalPrice: Int,

    val cartPriceWithoutDiscount: Int,

    val cartSize: Int,

    val categoryList: List<Any?>,

    val categoryTypes: List<Any?>,

    val city: String,

    val goodsList: List<Any?>,

    val idList: List<Any?>,

    val skuList: List<Any?>,

    val statusGoodsList: List<Any?>,

    val itemToFavorite: Int,

    val itemDiscount: List<Any?>,

    val promoGoodsSet: String,

    val isUserClickedOnCartTab: Boolean,

    val unavailableProduct: UnavailableProductType,

    val unavailableProductSkus: List<Any?>,

    val promoType: List<Any?>?,

    val promoId: List<Any?>?,

    val promoName: List<Any?>?,

    val abNewCart: Boolean
)
