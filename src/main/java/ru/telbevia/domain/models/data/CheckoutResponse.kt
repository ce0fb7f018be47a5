package ru.telbevia.domain.models.data

import java.math.BigInteger
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be missing from input; BigInteger has no built-in serializer, so
 * version names one.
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
	val availableCoupons: List<AvailableCoupon>? = null,
)
