/*
 * Models a checkout payload as a tree of immutable data classes that kotlinx.serialization decodes
 * and encodes, with CheckoutResponse as the root and every section nested inside it. Decoding runs
 * from the root down through the nested types, and no state is shared between them. A nullable
 * property with a `= null` default may be missing from the input, but a property without a default
 * must be present, or decoding fails. Nested names such as Slot and Product are reused at
 * different levels, so each reference resolves to the nearest enclosing declaration.
 */
package ru.telbevia.domain.models.data

import java.math.BigInteger
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import ru.telbevia.domain.models.data.checkout.LegalProfileCardResponse

/**
 * Root of the payload. userType, services and availableCoupons may be missing, and every other key
 * is required; version goes through BigIntegerSerializer because kotlinx.serialization has no
 * built-in serializer for BigInteger.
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
) {

    /**
     * All three fields are required, so an entry missing any of them fails the whole decode.
     */
    @Serializable
    data class AvailableCoupon(
        val coupon: String,
        val title: String,
        val description: String,
    )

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

    /**
     * name, code, value and required must be present; mask is the only optional key.
     */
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
     * delivery, pickup and other are non-null lists, so the input must carry them, at least as an
     * empty array, and location is required too.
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
    ) {

        // Inside DeliveryTypes the name Slot resolves to DeliveryTypes.Slot, so
        // selectedDeliverySlot has deliverySlotId, date and time, not the isSelected flag of
        // Service.Slot.
        @Serializable
        data class Current(
            val id: String,
            val name: String,
            val type: String,
            val price: Int? = null,
            val priceFrom: Int? = null,
            val message: String? = null,
            val address: AddressDelivery? = null,
            val selectedDeliverySlot: Slot? = null,
            val selectedPoint: SelectedPoint? = null
        ) {

            @Serializable
            data class SelectedPoint(
                val id: String,
                val name: String,
                val description: String,
                val address: String,
                val moveTime: String,
            )
        }

        // Only id and name are required, and deliverySlot may be missing entirely.
        @Serializable
        data class Delivery(
            val id: String,
            val name: String,
            val description: String? = null,
            val message: String? = null,
            val deliverySlot: DeliverySlot? = null
        ) {
            /**
             * A missing slot decodes to null, which differs from an empty list decoded from [].
             */
            @Serializable
            data class DeliverySlot(
                val message: String? = null,
                val slot: List<Slot>? = null
            )
        }

        // maxDeliveryDays is an optional Int, so a missing key gives null, not zero.
        @Serializable
        data class Pickup(
            val id: String,
            val name: String,
            val description: String? = null,
            val message: String? = null,
            val maxDeliveryDays: Int? = null,
        )

        // message is required, so an object without it fails to decode.
        @Serializable
        data class Other(
            val message: String
        )

        // Shared by Current.selectedDeliverySlot and Delivery.DeliverySlot.slot; all three keys
        // are pinned by @SerialName and required.
        @Serializable
        data class Slot(

            @SerialName(value = "deliverySlotId")
            val deliverySlotId: String,

            @SerialName(value = "date")
            val date: String,

            @SerialName(value = "time")
            val time: String
        )
    }

    @Serializable()
    data class GiftCard(

        @SerialName(value = "totalWriteOff")
        val totalWriteOff: Int,

        @SerialName(value = "giftCardList")
        val giftCardList: List<Card>,

        @SerialName(value = "canAddGiftCard")
        val canAddGiftCard: Boolean,

        @SerialName(value = "message")
        val message: String

    ) {

        /**
         * Each card pairs an id with the amount taken from it.
         */
        @Serializable()
        data class Card(

            @SerialName(value = "giftCardId")
            val giftCardId: String,

            @SerialName(value = "giftCardWriteOff")
            val giftCardWriteOff: Int
        )
    }

    /**
     * Used as DeliveryTypes.location; both id and name must be present.
     */
    @Serializable
    data class Location(
        val id: Int,
        val name: String,
    )

    /**
     * The four flags are required, while message and loyaltyCard may be missing.
     */
    @Serializable
    data class Loyalty(
        val message: String? = null,
        val isGetNewCard: Boolean,
        val isGenerateAvailable: Boolean,
        val loyaltyCard: LoyaltyCard? = null,
        val isWriteOffAvailable: Boolean,
        val isLoyaltyAvailable: Boolean,
    ) {

        /**
         * totalBalance, availableBalance and loyaltyWriteOff are Long, but bonusesForOrder is Int,
         * so these values do not share one numeric type.
         */
        @Serializable
        data class LoyaltyCard(
            val number: String,
            val totalBalance: Long,
            val availableBalance: Long,
            val loyaltyWriteOff: Long? = null,
            val bonusesForOrder: Int? = null,
            val isNeedNotification: Boolean,
            val loyaltyNumberAttempt: Int? = null,
            val loyaltyCodeInterval: Int? = null,
            val withdrawalCount: Int,
            val withdrawalTime: String? = null
        )
    }

    /**
     * legalProfile must be present as a list, while legalProfileCard is optional and decodes to
     * null when missing.
     */
    @Serializable
    data class PaymentMethod(
        val id: String,
        val name: String,
        val message: String,
        val isSelected: Boolean,
        val isAvailableGiftCard: Boolean,
        val legalProfile: List<LegalProfile>,
        val legalProfileCard: LegalProfileCardResponse? = null
    ) {
        @Serializable
        data class LegalProfile(
            val name: String,
            val code: String,
            val value: String,
            val required: Boolean,
        )
    }

    /**
     * id and productId are separate required keys, so both must appear for each entry.
     */
    @Serializable
    data class Product(
        val id: String,
        val productId: String,
        val imageUrl: String? = null,
        val quantity: Int
    )

    /**
     * Within Service, Product and Slot refer to the nested classes below, so serviceSlot is a List
     * of Service.Slot, not of DeliveryTypes.Slot.
     */
    @Serializable
    data class Service(
        val message: String? = null,
        val serviceSlotMessage: String,
        val serviceWithDelivery: List<ServiceData>,
        val serviceOtherDay: List<ServiceData>,
        val serviceSlot: List<Slot>
    ) {

        @Serializable
        data class Product(
            val productId: String,
            val name: String,
            val isSelected: Boolean
        )

        /**
         * product resolves to List<Service.Product> and may be missing; price is a required Int.
         */
        @Serializable
        data class ServiceData(
            val id: String,
            val name: String,
            val remarkInfo: String,
            val remarkWarning: String,
            val allowChooseProduct: Boolean,
            val price: Int,
            val isSelected: Boolean,
            val product: List<Product>? = null
        )

        /**
         * slotRange holds Service.Slot entries, because that nested Slot shadows the DeliveryTypes
         * one here.
         */
        @Serializable
        data class TimeSlot(
            val slotBlockLength: Int,
            val workers: Int,
            val from: String,
            val to: String,
            val slotRange: List<Slot>
        )

        /**
         * Unlike DeliveryTypes.Slot, this Slot carries a required isSelected flag and uses
         * relatedSlotId instead of deliverySlotId.
         */
        @Serializable
        data class Slot(
            val relatedSlotId: String,
            val date: String,
            val time: String,
            val isSelected: Boolean
        )
    }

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
