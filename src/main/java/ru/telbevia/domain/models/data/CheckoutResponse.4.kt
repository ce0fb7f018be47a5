package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
class CheckoutResponse {
    /**
     * Non-default fields must appear in the JSON or decoding throws; only the nullable, defaulted
     * ones may be omitted.
     */
    @Serializable
    data class DeliveryTypes(
        val current: Current? = null,
        val message: String? = null,
        val isMixedOrder: Boolean,
        val delivery: List<Delivery>,
        val pickup: List<Pickup>,
        val other: List<Other>,
        val location: Location,
        val deliveryAvailabilityStatus: String? =null
    ) {


        /**
         * Only id, name and type are required; other fields become null when absent.
         */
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
        )


    }
}
