/*
 * Data model for a checkout payload, serialized with kotlinx.serialization, that bundles delivery,
 * pickup, payment, user and basket data.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present, even the
 * nullable basketAdditionalGoods.
 */
@Serializable
data class CheckoutResponse(
    val checkout: FlowheroCheckout,
    val userDelivery: List<Delivery>,
    val userPickup: List<PickupPoint>,
    val storePickup: List<PlaceModel>,
    val payment: List<Payment>,
    val userInfo: UserInfoCheckout,
    val bonusBalance: Int,
    val place: PlaceModel,
    val deliveryDefaultCoordinates: Point,
    val deliveryTypes: DeliveryTypes,
    val freshBasket: FreshBasketModel,
    val basketAdditionalGoods: BasketAdditionalGoodsModel?,
) {

    /**
     * The serialization plugin still reads and writes these private properties; message may be
     * null.
     */
    @Serializable
    data class DeliveryTypes(
        private val message: String?,
        private val pickup: List<Pickup>,
        private val other: List<Other>
    ) {

    }
}
