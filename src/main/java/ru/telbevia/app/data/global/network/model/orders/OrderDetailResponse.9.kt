/*
 * Describes an order's identifiers, status, date and delivery address as a kotlinx.serialization
 * model, plus a nested Total of monetary amounts.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderDetailResponse(
    @SerialName("OrderUID")
    val orderUID: String? = null,
    @SerialName("ID")
    val orderID: String? = null,
    @SerialName("StatusOrder")
    val status: String? = null,
    @SerialName("DateDocument")
    val orderDate: String? = null,
    @SerialName("OrderAddressId")
    val addressId: String? = null,
    @SerialName("FullAddress")
    val fullAddress: String? = null,
    @SerialName("AddressCity")
    val addressCity: String? = null,
    @SerialName("Street")
    val addressStreet: String? = null,
    @SerialName("House")
    val addressHouse: String? = null,
    @SerialName("Building")
    val addressBuilding: String? = null,
    @SerialName("Flat")
    val addressFlat: String? = null
) {

    @Serializable
    class Total(
        private val amountTotalRaw: Float? = 0F,
        private val amoutTotalRaw: Float? = 0F,
        private val itemTotal: Float? = null,
        private val amountToPay: Float? = null,
        private val amountToPayTotal: Float? = 0F,
        private val priceMainService: Float? = 0F
    )
}
