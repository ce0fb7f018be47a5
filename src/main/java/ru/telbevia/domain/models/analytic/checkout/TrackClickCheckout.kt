/*
 * Bundles one order's checkout details into an immutable value: whole-number prices and counts,
 * delivery and payment choices, bonus and coupon flags, promo data and per-item lists.
 */
package ru.telbevia.domain.models.analytic.checkout

/**
 * Equality and copy cover every property; the three promo lists may themselves be null, unlike the
 * other lists, whose elements alone may be null.
 */
data class TrackClickCheckout(
   val totalPrice: Int,
   val orderId: String,
   val deliveryPrice: Int,
   val deliveryType: String,
   val paymentMethod: String,
   val paymentStatus: Boolean,
   val cartSize: Int,
   val finalPrice: Int,
   val priceWithoutDiscount: Int,
   val goodsServices: String,
   val deliveryServices: String,
   val couponUsed: Boolean,
   val bonusPointsUsed: Int,
   val bonusPointsAdded: Boolean,
   val haveProductWithBestPrice: Boolean,
   val mixedOrder: Boolean,
   val checkoutError: String?,
   val categoryTypes: List<String?>,
   val categories: List<String?>,
   val articles: List<String?>,
   val goods: List<String?>,
   val goodsStatus: List<String?>,
   val ids: List<String?>,
   val bonusPointsBurnDate: String?,
   val testOrder: Boolean,
   val promoGoodsSet: String,
   val promoType: List<String?>?,
   val promoId: List<String?>?,
   val promoName: List<String?>?,
   val deliveryAvailabilityStatus: String?,
)
