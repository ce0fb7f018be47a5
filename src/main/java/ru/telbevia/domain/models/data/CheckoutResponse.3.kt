package ru.telbevia.domain.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so a missing "coupon" or "customer" key fails decoding, while an
 * empty "customer" array gives an empty list.
 */
@Serializable
data class CheckoutResponse(
    @SerialName("coupon")
    val coupon: Coupon,
    @SerialName("customer")
    val customer: List<Customer>,
) {
    /**
     * Only the two flags are required; the other keys may be absent and decode to null.
     */
    @Serializable
    data class Coupon(
        @SerialName("coupon")
        val coupon: String? = null,
        @SerialName("couponDiscount")
        val couponDiscount: Int? = null,
        @SerialName("message")
        val message: String? = null,
        @SerialName("isApplyAvailable")
        val isApplyAvailable: Boolean,
        @SerialName("isLoyaltyAvailable")
        val isLoyaltyAvailable: Boolean,
    )

    @Serializable
    data class Customer(
        @SerialName("name")
        val name: String,
        @SerialName("code")
        val code: String,
        @SerialName("value")
        val value: String,
        @SerialName("mask")
        val mask: String? = null,
        @SerialName("required")
        val required: Boolean,
    )

    /**
     * The lists and location have no default, so absent keys fail decoding instead of yielding
     * empty values.
     */
    @Serializable
    data class DeliveryTypes(
        @SerialName("current")
        val current: Current? = null,
        @SerialName("message")
        val message: String? = null,
        @SerialName("isMixedOrder")
        val isMixedOrder: Boolean,
        @SerialName("delivery")
        val delivery: List<Delivery>,
        @SerialName("pickup")
        val pickup: List<Pickup>,
        @SerialName("other")
        val other: List<Other>,
        @SerialName("location")
        val location: Location,
        @SerialName("deliveryAvailabilityStatus")
        val deliveryAvailabilityStatus: String? = null,
    )

}
