package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * Checkout result decoded by kotlinx.serialization. The constraints field has no default, so its
 * key must be present even when null, and coupon is required.
 */
@Serializable
data class CheckoutResponse(
    val orders: List<Order>,
    val total: Total,
    val constraints: Constraints?,
    val coupon: String,
) {
    // Checkout totals with their discount and write-off amounts.
    @Serializable
    data class Total(
        val totalAmountFinal: Int,
        val amountBase: Int,
        val totalAmountInclInvDisc: Int,
        val totalAmountInclInv: Int,
        val deliveryAmountInclDisc: Int,
        val relatedAmountInclDisc: Int?,
        val giftCardWriteOff: Int? = null,
        val discountAmount: Int,
        val loyaltyWriteOff: Int? = null,
        val couponDiscount: Int? = null,
        val isDeliveryWithLifting: Boolean = true
    )
}
