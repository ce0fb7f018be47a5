/*
 * Models an order as a tree of @Serializable data classes that kotlinx.serialization encodes and
 * decodes through generated serializers, with each nested class decoded by its own serializer
 * under its parent field. Properties without a default must be present in the input or decoding
 * fails, while those defaulted to null may be left out. The classes hold no shared state and need
 * no call order.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * deliveryTypes is a single object even though items, services, customer and legalProfile are
 * lists, and loyalty is the only nested object the input may omit entirely.
 */
@Serializable
data class OrderInfoResponse(
    val orderUID: String,
    val orderID: String,
    val orderNum: String?,
    val orderStatus: String,
    val visibleStatus: String? = null,
    val paymentStatus: String? = null,
    val banner: Banner,
    val paymentMethod: PaymentMethod,
    val totalSum: Int,
    val deliveryTypes: DeliveryTypes,
    val items: List<Item>,
    val services: List<Service>,
    val loyalty: Loyalty? = null,
    val customer: List<Customer>,
    val legalProfile: List<LegalProfile>,
    val hasRepayment: Boolean,
    val hasChangeRepayment: Boolean,
    val date: String,
    val orderExpirationInterval: Int,
    val message: String,
) {
    @Serializable
    data class Banner(
        val title: String,
        val text: String,

    )

    @Serializable
    data class PaymentMethod(
        val id: String,
        val name: String,
        val message: String,
        val paymentStatus: String? = null,
        val totalSum: Int,
    )

    /**
     * All nine fields default to null, so an empty object decodes here without error.
     */
    @Serializable
    data class DeliveryTypes(
        val deliveryId: String? = null,
        val deliveryTypeId: String? = null,
        val deliveryName: String? = null,
        val name: String? = null,
        val addressString: String? = null,
        val date: String? = null,
        val time: String? = null,
        val schedule: String? = null,
        val message: String? = null,
    )

    /**
     * summary has no default, so every item entry must carry a summary object with both old and
     * new values.
     */
    @Serializable
    data class Item(
        val id: String,
        val name: String,
        val article: String? = null,
        val url: String,
        val imageUrl: String,
        val quantity: Int,
        val summary: Summary,
    ) {
        @Serializable
        data class Summary(
            val old: Int,
            val new: Int,
        )
    }

    /**
     * product is the only list in the model that may be absent, and time may be omitted while date
     * may not.
     */
    @Serializable
    data class Service(
        val id: String,
        val name: String,
        val remarkInfo: String,
        val remarkWarning: String,
        val allowChooseProduct: Boolean,
        val price: Int,
        val product: List<Product>? = null,
        val date: String,
        val time: String? = null,
    ) {
        @Serializable
        data class Product(
            val productId: String,
            val name: String,
        )
    }

    @Serializable
    data class Loyalty(
        val loyaltyWriteOff: Int? = null,
        val bonusesForOrder: Int? = null,
        val isGenerate: Boolean,
    )

    /**
     * Every field defaults to null, so an empty object decodes to a Customer with all fields null,
     * and LegalProfile below behaves the same way.
     */
    @Serializable
    data class Customer(
        val name: String? = null,
        val code: String? = null,
        val mask: String? = null,
        val required: Boolean? = null,
        val value: String? = null,
    )

    @Serializable
    data class LegalProfile(
        val code: String? = null,
        val required: Boolean? = null,
        val type: String? = null,
        val value: String? = null,
    )
}
