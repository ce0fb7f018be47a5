/*
 * Holds checkout state as one immutable value: whole-number cart prices and size, user and option
 * flags, city and shipment method, and per-item lists.
 */
package ru.telbevia.domain.models.analytic.checkout

/**
 * Among single values only paymentMethod, deliveryQuotasOn and deliveryAvailabilityStatus may be
 * null; list elements may be null but the lists themselves may not.
 */
data class TrackViewCheckout(
   val assemblyAdd: Boolean,
   val assemblyQuotasOn: Boolean,
   val authorizedUser: Boolean,
   val bonusCardAdded: Boolean,
   val bonusPointsUsed: Boolean,
   val cartDiscountPrice: Int,
   val cartFinalPrice: Int,
   val cartPriceWithoutDiscount: Int,
   val cartSize: Int,
   val categoryList: List<String?>,
   val categoryIds: List<String?>,
   val categoryTypes: List<String?>,
   val choosePaymentMethod: Boolean,
   val city: String,
   val couponUsed: Boolean,
   val deliveryPrice: Int,
   val deliveryQuotasOn: String?,
   val goods: List<String?>,
   val ids: List<String?>,
   val articuls: List<String?>,
   val goodsStatus: List<String?>,
   val paymentMethod: String?,
   val personalDataFilled: Boolean,
   val shipmentMethod: String,
   val abNewCart: Boolean,
   val deliveryAvailabilityStatus: String?,
)
