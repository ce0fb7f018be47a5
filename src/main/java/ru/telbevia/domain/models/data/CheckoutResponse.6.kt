/*
 * Holds a kotlinx.serialization model of a checkout: a basket with its cost, products, delivery,
 * personal and payback data, and the delivery options offered.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails if any key is missing or null.
 */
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
    /**
     * Only message may be null here, and the three option lists must be present but may be empty.
     */
    @Serializable
    data class DeliveryTypes(
        val message: String?,
        val delivery: List<Delivery>,
        val pickup: List<Pickup>,
        val other: List<Other>
    ) {
    }

}
