package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response without "OrderUID" still decodes. orderUID is
 * private, so only this class can read it.
 */
@Serializable
data class OrderDetailResponse(
    @SerialName("OrderUID") private val orderUID: String? = null,
) {
    /**
     * Some wire names differ from property names, e.g. "StatusText" fills statusDescription. An
     * absent key, lists included, decodes to null rather than an empty list.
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
        /**
         * "ServiceQty" fills serviceCount. Quantity and money fields are Float, so fractional
         * numbers such as 1.5 decode.
         */
        @Serializable
        data class Service(
            @SerialName("ServiceOrderID") val serviceOrderID: String? = null,
            @SerialName("OrderUID") val orderUID: String? = null,
            @SerialName("OrderType") val orderType: String? = null,
            @SerialName("ServiceItemId") val serviceItemId: String? = null,
            @SerialName("ServiceItemName") val serviceItemName: String? = null,
            @SerialName("ServiceDate") val serviceDate: String? = null,
            @SerialName("ServiceTime") val serviceTime: String? = null,
            @SerialName("ServicePrice") val servicePrice: Float? = null,
            @SerialName("ServiceQty") val serviceCount: Float? = null,
            @SerialName("ServiceAmount") val serviceAmount: Float? = null,
            @SerialName("ServiceAmountToPay") val serviceAmountToPay: Float? = null,
        )
    }
}
