package ru.telbevia.domain.models.analytic.cart

/**
 * Untyped list fields accept any element, including null. Promo, quantity and price lists may
 * themselves be null, which differs from an empty list.
 */
data class TrackCheckoutCart(

    val itemDiscount: List<Any?>,

    val cartFinalPrice: Int,

    val cartPriceWithoutDiscount: Int,

    val cartSize: Int,

    val categoryList: List<Any?>,

    val categoryTypes: List<Any?>,

    val goodsList: List<Any?>,

    val idList: List<Any?>,

    val skuList: List<Any?>,

    val statusGoodsList: List<Any?>,

    val quantityBonusPoints: Double,

    val promoGoodsSet: String,

    val promoType: List<Any?>?,

    val promoId: List<Any?>?,

    val promoName: List<Any?>?,

    val isDeferredGoods: Boolean,

    val quantitiesList: List<Any?>?,

    val pricesList: List<Any?>?,

    val userType: String,

    val userTypeCheckbox: String,

    val isUserAuthorized: Boolean,

    val city: String
)
