package ru.telbevia.app.data.global.network.model.orders

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OrderData has no default, so a response without it fails to decode.
 */
@Serializable
data class OrderDetailResponse(
    @SerialName("OrderData")
    val data: Data,
) {
    /**
     * ItemId, ItemName and ItemQty have no defaults, so decoding fails if any is absent; all other
     * fields fall back to null. ItemQty is a Float, so fractional quantities decode, while
     * DiscAmount stays a String.
     */
    @Serializable
    data class Product(
        @SerialName("ItemId")
        val itemId: String,

        @SerialName("ItemName")
        val itemName: String,

        @SerialName("UrlImage1")
        val urlImage: String? = null,

        @SerialName("ItemQty")
        val itemCount: Float,

        @SerialName("Price")
        val price: Float? = null,

        @SerialName("DiscAmount")
        val discountAmount: String? = null,

        @SerialName("Product_id")
        val productId: String? = null,

        @SerialName("Product_page_url")
        val productPageUrl: String? = null,

        @SerialName("FullPrice")
        val fullPrice: Float? = null,

        @SerialName("ItemColor")
        val itemColor: String? = null,

        @SerialName("ItemSize")
        val itemSize: String? = null,

        @SerialName("ServiceList")
        val listServices: List<Service>? = null,

        @SerialName("InventTransId")
        val inventTransId: String? = null
    )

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
