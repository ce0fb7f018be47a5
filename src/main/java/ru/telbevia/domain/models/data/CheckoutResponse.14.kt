/*
 * Holds a checkout reply, a list of services and an optional comment, for kotlinx.serialization to
 * encode and decode.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutResponse(
    val services: List<Service>,
    val comment: String?
) {
    /**
     * Each service may have a null childService, but its slot can never be null.
     */
    @Serializable
    data class Service(
        val id: String,
        val name: String,
        val price: Int,
        val isActive: Boolean,
        val childService: ChildService?,
        val slot: Slot
    ) {

    }
}
