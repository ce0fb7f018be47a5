package ru.telbevia.domain.models.domain

import java.util.ArrayList

/**
 * This is not a data class, so equals and hashCode compare identity, and copy is written by hand.
 */
class OrderRegistrationModel(
    val cost: List<CostInfo>,
    var delivery: Delivery,
    val generalPromoList: List<PromoItem>,
    var coupon: Coupon?,
) {
    /**
     * Hand-written copy: the parameter is named deliveryData, not delivery, so callers must use
     * that name. The copy is shallow, so the lists and nested objects stay shared with the
     * original.
     */
    fun copy(
        cost: List<CostInfo> = this.cost,
        deliveryData: Delivery = this.delivery,
        generalPromoList: List<PromoItem> = this.generalPromoList,
        coupon: Coupon? = this.coupon,
    ): OrderRegistrationModel {
        return OrderRegistrationModel(
            cost = cost,
            delivery = deliveryData,
            generalPromoList = generalPromoList,
            coupon = coupon,
        )
    }

    data class CostInfo(
        var name: String,
        var cost: Int,
    )

    data class Coupon(
        var canUse: Boolean,
        var name: String?,
        var discount: String?,
        var data: ArrayList<String>?,
        var warningText: String?,
        val isLoyaltyAvailable: Boolean,
    )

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
                 * Both fields default to null, so DeliverySlot() builds a slot with no message and
                 * no slot list.
                 */
                data class DeliverySlot(
                    val message: String? = null,
                    val slot: List<Slot>? = null,
                )
            }
        }
    }
}
