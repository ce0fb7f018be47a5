package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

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
     * The fields are private, so they are decoded but can't be read outside this class.
     */
    @Serializable
    data class DeliveryTypes(
        private val message: String?,
        private val pickup: List<Pickup>,
        private val other: List<Other>
    ) {
        /**
         * Only id and name must be present in the payload; the other fields decode to null when
         * their keys are missing.
         */
        @Serializable
        data class Pickup(
            val id: String,
            val name: String,
            val description: String? = null,
            val message: String? = null,
            val maxDeliveryDays: Int? = null,
        )

        /**
         * message has no default, so decoding fails without it.
         */
        @Serializable
        data class Other(
            val message: String
        )
    }
}
