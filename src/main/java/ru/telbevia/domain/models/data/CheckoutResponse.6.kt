package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutResponse(
    val basketId: String,
    val createdByPlatform: String,
    val deliveryDate: String,
    val totalCost: TotalCost,
    val saleProductList: List<SaleProduct>,
    val deliveryData: Data,
    val deliveryTypes: DeliveryTypes,
    val personal: Personal,
    val payback: Payback,
    val itemIdNotSend: String,
    val totalItems: Int
) {
    @Serializable
    data class DeliveryTypes(
        val message: String?,
        val delivery: List<Delivery>,
        val pickup: List<Pickup>,
        val other: List<Other>
    ) {
        /**
         * description, message and deliverySlot default to null, so payloads without those keys
         * still decode; id and name have no default and must be present.
         */
        @Serializable
        data class Delivery(
            val id: String,
            val name: String,
            val description: String? = null,
            val message: String? = null,
            val deliverySlot: DeliverySlot? = null
        ) {
            /**
             * A missing slot list decodes as null, which differs from an empty list.
             */
            @Serializable
            data class DeliverySlot(
                val message: String? = null,
                val slot: List<Slot>? = null
            )
        }
    }

}
