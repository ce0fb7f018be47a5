/*
 * Serializable model of the checkout basket: cart rows, delivery and payment choices, promos,
 * coupons, bonus card, costs and notices. delivery, payment and giftCardMaintenance have no
 * default, so decoding fails if any of them is absent. Most other fields fall back to null, 0.0 or
 * false. Each nested class mirrors one nested JSON object.
 */
package ru.telbevia.domain.models.data

import java.util.ArrayList
import kotlinx.serialization.Serializable

/**
 * The "basket" of [ChangeOrderResponse]; fields with a null default may be absent.
 */
@Serializable
data class OrderRegistrationResponse(
    val cart: List<Cart>? = null,
    val delivery: Delivery,
    val payment: Payment,
    val promo: List<PromoItem>? = null,
    val props: List<Props>? = null,
    val coupon: Coupon? = null,
    val availableCoupons: List<AvailableCoupon>? = null,
    val bonusCard: BonusCard? = null,
    val costInfo: List<CostInfo>? = null,
    val totalCost: Double = 0.0,
    val quotasAvailable: Boolean = false,
    val quotasRequired: Boolean = false,
    val quotaActivity: Boolean = false,
    val canSetQuotas: Boolean? = null,
    val location: Location? = null,
    val freeDeliveryNotification: FreeDeliveryModel? = null,
    val cartRecover: CartRecoverModel? = null,
    val giftCardMaintenance: GiftCardMaintenance,
    val updateNotification: UpdateNotification? = null,
    val maxDeliveryDays: Int? = null,
    val deliveryNotification: String? = null,
    val userType: String? = null,
) {
    /**
     * One basket row. id, articul, productId, name, prices, status, quantity, categoryId and
     * categoryTitle are required. The flags default to false, and the other fields default to
     * null.
     */
    @Serializable
    data class Cart(
        val id: String,
        val articul: String,
        val productId: String,
        val name: String,
        val prices: Prices,
        val isBestPrice: Boolean = false,
        val size: String? = null,
        val status: Status,
        val tags: List<TagNetModel?>? = null,
        val imageUrl: String? = null,
        val quantity: Int,
        val inStock: Int? = null,
        val isFavorite: Boolean = false,
        val categoryId: String,
        val categoryTitle: String,
        val categoryType: String? = null,
        val type: String? = null,
        val delay: Boolean = false,
        val isChangeQuantity: Boolean = false,
    ) {
        /**
         * priceInclDiscount falls back to new when absent: new = 1990 gives 1990.0.
         */
        @Serializable
        data class Prices(val new: Int, val old: Int, val priceInclDiscount: Double = new.toDouble())

        /**
         * Availability flag plus the text shown with it, both required.
         */
        @Serializable
        data class Status(val isAvailable: Boolean, val text: String)
    }

    /**
     * available must be present; current may be absent and then stays null.
     */
    @Serializable
    data class Delivery(
        val available: Available,
        val current: Current? = null,
    ) {
        /**
         * delivery and pickup lists must be sent, even if empty; other may be missing.
         */
        @Serializable
        data class Available(
            val delivery: List<Item>,
            val pickup: List<Item>,
            val other: Other? = null,
        ) {
            /**
             * Every field of an item may be absent and then stays null.
             */
            @Serializable
            data class Item(
                val id: String? = null,
                val name: String? = null,
                val description: String? = null,
                val warningText: String? = null,
            )

            @Serializable
            data class Other(val title: String? = null, val info: String? = null)
        }

        /**
         * Only id and type are required. description and date default to empty strings, not null,
         * but still become null if the data sends null explicitly.
         */
        @Serializable
        data class Current(
            val id: String,
            val name: String? = null,
            val description: String? = "",
            val date: String? = "",
            val price: Double? = null,
            val type: String,
            val warningText: String? = null,
            val coordinates: Coordinates? = null,
            val ax: String? = null,
        ) {
            @Serializable
            data class Coordinates(val latitude: Double, val longitude: Double)
        }
    }

    /**
     * available is required; preferredReceiptType may be absent.
     */
    @Serializable
    data class Payment(
        val available: List<AvailablePayment>,
        val preferredReceiptType: String? = null,
    ) {
        /**
         * id, name and description are required. giftcard defaults to false. props reuses the same
         * Props type as the basket's own props.
         */
        @Serializable
        data class AvailablePayment(
            val id: String,
            val name: String,
            val description: String,
            val props: List<Props>? = null,
            val type: String? = null,
            val warningText: String? = null,
            val giftcard: Boolean = false,
        )
    }

    /**
     * Only id is required.
     */
    @Serializable
    data class PromoItem(
        val description: String? = null,
        val id: String,
        val name: String? = null,
        val shortName: String? = null,
    )

    /**
     * id, name, code, type and value are required, and required defaults to false. mask defaults
     * to an empty string, while validate and length default to null.
     */
    @Serializable
    data class Props(
        val id: String,
        val name: String,
        val code: String,
        val validate: String? = null,
        val required: Boolean = false,
        val type: String,
        val value: String,
        val mask: String? = "",
        val length: Int? = null,
    )

    /**
     * Every field is optional, so a coupon object may arrive empty.
     */
    @Serializable
    data class Coupon(
        val canUse: Boolean? = null,
        val name: String? = null,
        val discount: String? = null,
        val data: ArrayList<String>? = null,
        val warningText: String? = null,
    )

    /**
     * All three strings are required.
     */
    @Serializable
    data class AvailableCoupon(val coupon: String, val title: String, val description: String)

    /**
     * Every field is optional; the card details sit in data.
     */
    @Serializable
    data class BonusCard(
        val canUseBonusesForPay: Boolean? = null,
        val data: Data? = null,
        val bonusesForBuy: Double? = null,
        val maxSumForBonusPay: Double? = null,
        val warningText: String? = null,
        val singlePolicy: Boolean? = null,
    ) {
        /**
         * Only cardNumber is required. bonusesForPay and bonusesForBuy default to zero, while
         * balanceActive and withdrawalCount default to null. Only for those last two can an absent
         * value be told apart from zero.
         */
        @Serializable
        data class Data(
            val cardNumber: String,
            val balanceActive: Long? = null,
            val bonusesForPay: Long = 0,
            val bonusesForBuy: Double = 0.0,
            val withdrawalCount: Double? = null,
            val withdrawalTime: String? = null,
        )
    }

    /**
     * Named cost line, both fields required.
     */
    @Serializable
    data class CostInfo(val name: String, val cost: Double)

    /**
     * id and name are required; kladrId may be absent.
     */
    @Serializable
    data class Location(val id: Int, val name: String, val kladrId: String? = null)

    /**
     * Message plus a required list of notes.
     */
    @Serializable
    data class FreeDeliveryModel(val message: String, val notes: ArrayList<String>)

    @Serializable
    data class CartRecoverModel(val orderId: String, val dateFrom: String)

    /**
     * Both fields have defaults, so an empty object decodes to enabled with no message.
     */
    @Serializable
    data class GiftCardMaintenance(val disabled: Boolean = false, val message: String? = null)

    /**
     * Both fields optional.
     */
    @Serializable
    data class UpdateNotification(val title: String? = null, val description: String? = null)
}
