package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * The generated serializer still reads and writes the private product list.
 */
@Serializable
class CheckoutResponse (
    private val product: List<Product>,
) {
    /**
     * Only imageUrl may be missing from input; it then becomes null.
     */
    @Serializable
    data class Product(
        val id: String,
        val productId: String,
        val imageUrl: String? = null,
        val quantity: Int
    )

    @Serializable
    data class Service(
        val message: String? = null,
        val serviceSlotMessage: String,
        val serviceWithDelivery: List<ServiceData>,
        val serviceOtherDay: List<ServiceData>,
        val serviceSlot: List<Slot>
    )
}
