package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are matched by SerialName, not by property name. Every field is nullable with a null
 * default, so a missing key decodes to null rather than failing.
 */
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
    /**
     * Both fields are optional; a missing key leaves them null.
     */
    @Serializable
    data class StatusParameters(
        @SerialName("StatusColorCodeRgb")
        val orderStatusColor: String? = null,
        @SerialName("OrderMilestone")
        val orderMilestone: OrderMilestone? = null
    )

    /**
     * serviceForAll, serviceItemName and serviceAmount have no default, so a payload missing any
     * of them fails to decode.
     */
    @Serializable
    data class Service(
        @SerialName("OrderUID")
        val orderUID: String? = null,
        @SerialName("OrderType")
        val orderType: String? = null,
        @SerialName("ServiceOrderID")
        val serviceOrderID: String? = null,
        @SerialName("Serviceforall")
        val serviceForAll: Boolean,
        @SerialName("ServicePrice")
        val servicePrice: Float? = null,
        @SerialName("ServiceItemId")
        val serviceItemId: String? = null,
        @SerialName("ServiceItemName")
        val serviceItemName: String,
        @SerialName("ServiceQty")
        val serviceQuantity: Float? = null,
        @SerialName("ServiceDate")
        val serviceDate: String? = null,
        @SerialName("ServiceTime")
        val serviceTime: String? = null,
        @SerialName("ServiceAmount")
        val serviceAmount: Float,
        @SerialName("ServiceAmountToPay")
        val serviceAmountToPay: Float? = null,
        @SerialName("ServiceInventTransId")
        val serviceInventTransId: String? = null,
        @SerialName("PartShipmentDate")
        val partShipmentDate: String? = null,
        @SerialName("ServiceTCPhone")
        val serviceTCPhone: String? = null,
        @SerialName("DeliveryAgentIntegration")
        val deliveryAgentIntegration: Int? = null
    )

    /**
     * With no SerialName, the JSON keys are the property names as written, so amountTotalRaw and
     * amoutTotalRaw are separate keys. Renaming a property changes its key. A missing key gives 0F
     * or null, depending on the default, and an explicit JSON null still gives null.
     */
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
