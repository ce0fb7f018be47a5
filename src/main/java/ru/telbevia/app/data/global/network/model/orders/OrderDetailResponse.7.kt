/*
 * Describes order detail JSON for kotlinx.serialization, with a nested product shape whose fields
 * all default to null.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailResponse(
    @SerialName("OrderUID") private val orderUID: String? = null,
) {
    /**
     * Every property has a null default, so absent keys decode without error; the StatusText key
     * fills statusDescription.
     */
    @Serializable
    data class Product(
        @SerialName("DeliveryType") val deliveryType: Int? = null,
        @SerialName("IsFinished") val isFinished: Boolean? = null,
        @SerialName("IsInWork") val isInWork: Boolean? = null,
        @SerialName("Packages") val packages: List<Package>? = null,
        @SerialName("StatusText") val statusDescription: String? = null,
        @SerialName("SystemID") val systemID: String? = null,
        @SerialName("OrderState") val orderState: String? = null,
        @SerialName("BuyingID") val buyingID: String? = null,
        @SerialName("Services") val services: List<Service>? = null
    ) {
    }
}
