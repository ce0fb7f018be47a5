/*
 * Serializable request body that wraps exactly one Service, which holds its optional fields and a
 * nested list of product ids.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class ServiceRequest(
    val services: Service
) {
    /**
     * Every field defaults to null, so callers may set any subset.
     */
    @Serializable
    data class Service(
        val id: String? = null,
        val isSelected: Boolean? = null,
        val relatedSlotId: String? = null,
        val product: List<Product>? = null
    ) {
        @Serializable
        data class Product(
            val productId: String
        )
    }
}
