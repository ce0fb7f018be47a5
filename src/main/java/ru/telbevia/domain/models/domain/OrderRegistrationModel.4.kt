/*
 * Holds an order's cost lines, delivery, general promo list and optional coupon, and builds
 * changed instances through copy, where any argument left out keeps the current value.
 */
package ru.telbevia.domain.models.domain

import java.util.ArrayList

class OrderRegistrationModel(
    val cost: List<CostInfo>,
    var delivery: Delivery,
    val generalPromoList: List<PromoItem>,
    var coupon: Coupon?,
) {
    /**
     * The deliveryData argument fills the delivery property, and the lists are passed by
     * reference, so the new instance shares them with this one.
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

}
