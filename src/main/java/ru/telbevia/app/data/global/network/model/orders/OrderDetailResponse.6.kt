/*
 * Maps the order-detail JSON to Kotlin with kotlinx.serialization: the root holds the "OrderData"
 * object, and Service holds the optional per-item delivery, invoice and status fields.
 */
package ru.telbevia.app.data.global.network.model.orders

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "OrderData" has no default, so decoding fails when that key is absent.
 */
@Serializable
data class OrderDetailResponse(
    @SerialName("OrderData")
    val data: Data,
) {

    @Keep
    @Serializable
    data class Service(
        @SerialName("DeliveryNumber")
        val deliveryNumber: String? = null,

        @SerialName("ItemNumber")
        val itemNumber: String? = null,

        @SerialName("ItemService")
        val itemService: String? = null,

        @SerialName("DeliveryDate")
        val deliveryDate: String? = null,

        @SerialName("Invoice")
        val invoiceNumber: String? = null,

        @SerialName("InvoiceDate")
        val invoiceDate: String? = null,

        @SerialName("ItemStatus")
        val status: String? = null,

        @SerialName("Quantity")
        val quantity: Float? = null,

        @SerialName("InventTransId")
        val inventTransId: String? = null
    )
}
