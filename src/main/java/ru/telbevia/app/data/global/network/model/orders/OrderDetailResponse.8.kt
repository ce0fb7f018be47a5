/*
 * Describes the JSON shape of an order's details for kotlinx.serialization: an order identifier, a
 * list of return claims and a list of service lines, each service decoded into Service.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderDetailResponse {
    private val orderUID: String? = null

    /**
     * Read from the JSON key "returnclaim"; if the key is absent the list stays null rather than
     * empty.
     */
    @SerialName("returnclaim")
    private val mReturnClaims: List<ReturnClaim>? = null

    @SerialName("services")
    private val mServices: List<Service>? = null

    /**
     * serviceForAll, serviceItemName and serviceAmount have no defaults, so a service object
     * missing any of them fails to decode, while every other field falls back to null.
     */
    @Serializable
    data class Service(
        val orderUID: String? = null,
        val orderType: String? = null,
        val serviceOrderID: String? = null,
        val serviceForAll: Boolean,
        val servicePrice: Float? = null,
        val serviceItemId: String? = null,
        val serviceItemName: String,
        val serviceQuantity: Float? = null,
        val serviceDate: String? = null,
        val serviceTime: String? = null,
        val serviceAmount: Float,
        val serviceAmountToPay: Float? = null,
        val serviceInventTransId: String? = null,
        val partShipmentDate: String? = null,
        val serviceTCPhone: String? = null,
        val deliveryAgentIntegration: Int? = null
    )
}
