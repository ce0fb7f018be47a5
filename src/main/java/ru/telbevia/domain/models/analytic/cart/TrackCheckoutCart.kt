/*
 * Immutable data holder for a checkout-cart analytics event. It carries cart totals as Int, bonus
 * points as Double, item details as string lists, and user and city fields. The promo, quantity
 * and price lists are nullable, so they may be absent.
 */
package ru.telbevia.domain.models.analytic.cart

/**
 * As a data class it gets value equality and copy().
 */
data class TrackCheckoutCart(

    val itemDiscount: List<String>,

    val cartFinalPrice: Int,

    val cartPriceWithoutDiscount: Int,

    val cartSize: Int,

    val categoryList: List<String>,

    val categoryTypes: List<String>,

    val goodsList: List<String>,

    val idList: List<String>,

    val skuList: List<String>,

    val statusGoodsList: List<String>,

    val quantityBonusPoints: Double,

    val promoGoodsSet: String,

    val promoType: List<String>?,

    val promoId: List<String>?,

    val promoName: List<String>?,

    val isDeferredGoods: Boolean,

    val quantitiesList: List<String>?,

    val pricesList: List<String>?,

    val userType: String,

    val userTypeCheckbox: String,

    val isUserAuthorized: Boolean,

    val city: String
)
