/*
 * Holds the whole checkout state of an order as a tree of Kotlin data classes. The root carries
 * the cart lines, delivery and payment options, promotions, coupons, bonus card, gift cards,
 * services and totals, each as its own nested type. No type has behaviour beyond what data classes
 * generate, so equals, hashCode, toString and copy all follow the constructor properties. Most
 * properties are var, so an instance can be edited in place, and copy() is shallow, so an original
 * and its copy share nested objects and lists. Nested names resolve by scope, so Delivery.Slot and
 * Service.Slot are two distinct types.
 */
package ru.telbevia.domain.models.domain

import java.math.BigInteger
import ru.telbevia.domain.models.data.TagNetModel
import java.util.ArrayList
import ru.telbevia.domain.models.domain.checkout.LegalProfileCard

/**
 * Only totalCost has a default (0), so every other property must be passed. Nullable ones such as
 * cart, promo or costInfo may be null, whereas delivery, payment, availableCoupons, giftCard and
 * giftCardMaintenance cannot be.
 */
data class OrderRegistrationModel(
    var cart: List<Cart>?,
    var delivery: Delivery,
    var payment: Payment,
    var promo: List<PromoItem>?,
    var props: List<Props>?,
    var coupon: Coupon?,
    var availableCoupons: List<AvailableCoupon>,
    var bonusCard: BonusCard?,
    var costInfo: List<CostInfo>?,
    var totalCost: Int = 0,
    var quotasAvailable: Boolean,
    var quotasRequired: Boolean,
    var quotaActivity: Boolean,
    var canSetQuotas: Boolean,
    var location: Location?,
    var freeDeliveryNotification: FreeDeliveryModel?,
    var cartRecover: CartRecoverModel?,
    val services: Service?,
    val giftCard: GiftCard,
    var giftCardMaintenance: GiftCardMaintenance,
    var updateNotification: UpdateNotification?,
    val maxDeliveryDays: Int?,
    val deliveryNotification: String?,
    val userType: String?,
    val total: Total?,
    val comment: String
) {

    /**
     * Equality compares every property, including quantity and isFavorite. Two lines with the same
     * productId therefore stop being equal once either of those changes.
     */
    data class Cart(
        var id: String,
        var articul: String,
        var productId: String,
        var name: String,
        var prices: Prices,
        var isBestPrice: Boolean,
        var size: String?,
        var status: Status,
        var tags: List<TagNetModel?>?,
        var imageUrl: String?,
        var quantity: Int,
        var inStock: Int?,
        var isFavorite: Boolean,
        var categoryId: String,
        var categoryTitle: String,
        var categoryType: String?,
        var type: String?,
        var delay: Boolean,
        var isChangeQuantity: Boolean,
    ) {
        /**
         * When priceInclDiscount is omitted it defaults to new as a Double, so new = 1990 gives
         * 1990.0. The default is computed once at construction, so assigning new later leaves
         * priceInclDiscount unchanged.
         */
        data class Prices(
            var new: Int,
            var old: Int,
            var priceInclDiscount: Double = new.toDouble()
        )

        data class Status(
            var isAvailable: Boolean,
            var text: String
        )
    }

    /**
     * Nothing in the type ties current to an entry of available, and current may be null while
     * options exist.
     */
    data class Delivery(
        var available: Available,
        var current: Current?,
        val message: String?,
        val isMixedOrder: Boolean,
        val deliveryAvailabilityStatus: String?,
    ) {
        data class Available(
            var delivery: List<DeliveryAvailable>,
            var pickup: List<Pickup>,
            var other: Other?,
        ) {
            data class Other(
                var title: String?,
                var info: String?,
            )

            data class Pickup(
                var id: String?,
                var name: String?,
                var description: String?,
                var warningText: String?,
            )

            data class DeliveryAvailable(
                var id: String?,
                var name: String?,
                var description: String?,
                var warningText: String?,
                val deliverySlot: DeliverySlot?,
            ) {
                /**
                 * Both fields default to null, so DeliverySlot() is a valid empty value. Its slot
                 * elements are Delivery.Slot, the same type as Current.selectedDeliverySlot.
                 */
                data class DeliverySlot(
                    val message: String? = null,
                    val slot: List<Slot>? = null,
                )
            }
        }

        /**
         * description and date default to an empty string rather than null, though a caller may
         * still pass null explicitly. coordinates reuses AddressNew.Coordinates.
         */
        data class Current(
            var id: String, var name: String?, var description: String? = "",
            var date: String? = "", var price: Int, val priceFrom: Int?,
            var type: String, var warningText: String?,
            var coordinates: AddressNew.Coordinates?, var ax: String?,
            val selectedDeliverySlot: Slot?
        )

        /**
         * Unlike Service.Slot, this type has no isSelected flag, so the chosen delivery slot is
         * carried by Current.selectedDeliverySlot instead.
         */
        data class Slot(
            val deliverySlotId: String,
            val date: String,
            val time: String
        )
    }

    data class Payment(
        val currentId: String?,
        var available: List<AvailablePayment>,
        var preferredReceiptType: String?
    ) {
        /**
         * isSelected defaults to false, and the type does not keep it consistent with
         * Payment.currentId. props refers to the outer OrderRegistrationModel.Props.
         */
        data class AvailablePayment(
            var id: String,
            var name: String,
            var description: String,
            var props: List<Props>?,
            val legalProfileCard: LegalProfileCard?,
            var type: String?,
            var warningText: String?,
            var giftcard: Boolean,
            val isSelected: Boolean = false
        )
    }

    data class PromoItem(
        val description: String?,
        val id: String,
        val name: String?,
        val shortName: String?
    )

    /**
     * mask defaults to an empty string and length to null. An omitted mask and an explicit null
     * mask therefore compare as different values.
     */
    data class Props(
        var id: String,
        var name: String,
        var code: String,
        var validate: String?,
        var required: Boolean,
        var type: String,
        var value: String,
        var mask: String? = "",
        var length: Int? = null
    )

    /**
     * data is a java.util.ArrayList, so holders can change it in place, and a copy() of the coupon
     * shares that same list.
     */
    data class Coupon(
        var canUse: Boolean,
        var name: String?,
        var discount: String?,
        var data: ArrayList<String>?,
        var warningText: String?,
        val isLoyaltyAvailable: Boolean,
    )

    data class AvailableCoupon(
        val coupon: String,
        val title: String,
        val description: String,
    )

    /**
     * Bonus amounts mix numeric types: bonusesForBuy is Int? here but Double in Data, and
     * bonusesForPay is Long. Moving values between them needs explicit conversions.
     */
    data class BonusCard(
        var canUseBonusesForPay: Boolean,
        var data: Data?,
        var bonusesForBuy: Int?,
        var maxSumForBonusPay: Int?,
        var warningText: String?,
        var singlePolicy: Boolean,
        val isGetNewCard: Boolean?,
        val isGenerateAvailable: Boolean?,
        val isLoyaltyAvailable: Boolean,

        ) {
        data class Data(
            var cardNumber: String,
            var balanceActive: Long?,
            var bonusesForPay: Long,
            var bonusesForBuy: Double,
            val isNeedNotification: Boolean,
            val loyaltyNumberAttempt: Int?,
            val loyaltyCodeInterval: Int?,
            var withdrawalCount: Double?,
            var withdrawalTime: String?,
        )
    }

    data class CostInfo(
        var name: String,
        var cost: Int,
    )

    data class Location(var id: String, var name: String, var kladrId: String?)

    /**
     * notes is a mutable ArrayList shared with any copy() of this model.
     */
    data class FreeDeliveryModel(var message: String, var notes: ArrayList<String>)

    /**
     * version is a nullable BigInteger, so it can hold values beyond the Long range.
     */
    data class CartRecoverModel(val orderId: String, val dateFrom: String, val version: BigInteger?)

    // Services offered for an order, with the time slots they can be booked for.
    data class Service(
        val message: String?,
        val serviceSlotMessage: String,
        val serviceWithDelivery: List<ServiceData>,
        val serviceOtherDay: List<ServiceData>,
        val serviceSlot: List<Slot>
    ) {
        data class Product(
            val productId: String,
            val name: String,
            val isSelected: Boolean
        )

        /**
         * product may be null. allowChooseProduct, isSelected and each Product.isSelected are
         * independent flags with no link enforced here.
         */
        data class ServiceData(
            val id: String,
            val name: String,
            val remarkInfo: String,
            val remarkWarning: String,
            val allowChooseProduct: Boolean,
            val price: Int,
            val isSelected: Boolean,
            val product: List<Product>?
        )

        /**
         * Used by the serviceSlot list inside Service. It points to another slot through
         * relatedSlotId and marks the choice with isSelected.
         */
        data class Slot(
            val relatedSlotId: String,
            val date: String,
            val time: String,
            val isSelected: Boolean
        )
    }

    /**
     * totalWriteOff is stored, not derived, and nothing here keeps it equal to the sum of
     * giftCardWriteOff over giftCardList. Cards of 500 and 300 total 800 only if the producer sets
     * it so.
     */
    data class GiftCard(
        val totalWriteOff: Int,
        val giftCardList: List<Card>,
        val canAddGiftCard: Boolean,
        val message: String
    ) {
        data class Card(
            val giftCardId: String,
            val giftCardWriteOff: Int,
        )
    }

    data class GiftCardMaintenance(
        var disabled: Boolean,
        var message: String? = null
    )

    data class UpdateNotification(
        val title: String? = null,
        val description: String? = null
    )

    /**
     * Only loyaltyWriteOff has a default. Every amount is a separately stored value and none is
     * computed from the others, so the totals are only as consistent as the values passed in.
     */
    data class Total(
        val totalAmountFinal: Int,
        val amountBase: Int,
        val totalAmountInclInvDisc: Int,
        val totalAmountInclInv: Int,
        val deliveryAmountInclDisc: Int,
        val relatedAmountInclDisc: Int?,
        val giftCardWriteOff: Int?,
        val discountAmount: Int,
        val loyaltyWriteOff: Int? = null,
        val couponDiscount: Int?,
        val isDeliveryWithLifting: Boolean
    )
}
