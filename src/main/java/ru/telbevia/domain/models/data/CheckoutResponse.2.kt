package ru.telbevia.domain.models.data

import java.math.BigInteger
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present or decoding fails; version goes through
 * BigIntegerSerializer, so values beyond Long range still decode.
 */
@Serializable
data class CheckoutResponse(
    val orderUID: String,
    val itemsQuantity: Int,
    val userType: String? = null,
    val total: Total,
    val product: List<Product>,
    val loyalty: Loyalty,
    val coupon: Coupon,
    val customer: List<Customer>,
    val paymentMethods: List<PaymentMethod>,
    val deliveryTypes: DeliveryTypes,
    val services: Service? = null,
    val giftCard: GiftCard,
    val comment: String,
    @Serializable(with = BigIntegerSerializer::class)
    val version: BigInteger,
    val availableCoupons: List<AvailableCoupon>? = null
) {

    /**
     * All three fields are required.
     */
    @Serializable
    data class AvailableCoupon(
        val coupon: String,
        val title: String,
        val description: String,
    )

}
