/*
 * Serializable request body that nests one delivery choice under the deliveryType key.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTypeRequest(
    val deliveryType: DeliveryType
) {
    /**
     * Every field defaults to null, so a caller may set any subset of them.
     */
    @Serializable
    data class DeliveryType(
        val deliveryTypeId: String? = null,
        val pickPointId: String? = null,
        val price: Int? = null,
        val address: AddressDelivery? = null,
        val deliverySlotId: String? = null
    )
}
