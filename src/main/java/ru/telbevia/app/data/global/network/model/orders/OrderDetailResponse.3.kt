package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * RequestStatus is the only key without a default, so a body lacking it fails to decode instead of
 * yielding an empty result; every other key may be absent. Key names must match exactly, including
 * the irregular casing of ReadyforDelivery, TypeofDelivery and Businessunit, while billDateTime
 * has no SerialName and is read from the key billDateTime itself. ReadyforDelivery and
 * ReadyforAssembly read as false when absent but as null when sent as null. SetCancel is
 * non-nullable, so an explicit null fails decoding unless the Json instance coerces input values.
 */
@Serializable
data class OrderDetailResponse(
    @SerialName("PaymentType")
    val paymentType: String? = null,
    @SerialName("AvailableForPayment")
    val availableForPayment: Boolean? = null,
    @SerialName("LoyaltyCardId")
    val loyaltyCardId: String? = null,
    @SerialName("BonusAmount")
    val bonusAmount: Float? = null,
    @SerialName("ReadyforDelivery")
    val readyForDelivery: Boolean? = false,
    @SerialName("ReadyforAssembly")
    val readyForAssembly: Boolean? = false,
    @SerialName("SetCancel")
    val setCancel: Boolean = false,
    @SerialName("Address")
    val address: List<Address>? = null,
    @SerialName("PickupName")
    val pickupName: String? = null,
    @SerialName("PickupURL")
    val pickupUrl: String? = null,
    @SerialName("PickupID")
    val pickupId: String? = null,
    @SerialName("PickupStorageTime")
    val pickupStorageItem: String? = null,

    @SerialName("OrderUID")
    val orderUID: String? = null,
    @SerialName("OrderId")
    val orderId: String? = null,
    @SerialName("PreOrderUID")
    val preOrderUID: String? = null,
    @SerialName("PreOrderId")
    val preOrderId: String? = null,

    @SerialName("OrderStatusId")
    val orderStatusId: Int? = null,
    @SerialName("OrderStatus")
    val orderStatus: String? = null,
    @SerialName("OrderStatusDate")
    val orderStatusDate: String? = null,
    @SerialName("OrderCreatedDateTime")
    val orderCreatedDateTime: String? = null,

    @SerialName("TypeofDelivery")
    val typeOfDelivery: Int? = null,
    @SerialName("TypeofDeliveryName")
    val typeOfDeliveryName: String? = null,

    @SerialName("LineList")
    val listProducts: List<Product>? = null,
    @SerialName("ServiceListforAll")
    val listServicesForAll: List<Service>? = null,

    @SerialName("RetailPickup")
    val retailPickup: String? = null,
    @SerialName("Pass")
    val pass: String? = null,
    @SerialName("VehicleNumber")
    val vehicleNumber: String? = null,
    @SerialName("VehicleRegion")
    val vehicleRegion: String? = null,

    @SerialName("PlanDeliveryDate")
    val planDeliveryDate: String? = null,
    @SerialName("PlanDeliveryDatePickup")
    val planDeliveryDatePickup: String? = null,
    val billDateTime: String? = null,

    @SerialName("CancelDate")
    val cancelDate: String? = null,

    @SerialName("Total")
    val total: Total? = null,

    @SerialName("OrderStatusParameters")
    val orderStatusParameters: StatusParameters? = null,

    @SerialName("RequestInfo")
    val requestInfo: String? = null,
    @SerialName("RequestStatus")
    val requestIsSuccess: Boolean,
    @SerialName("PlanDeliveryDateReCalc")
    val planDeliveryDateRecalc: String? = null,
    @SerialName("PickupDeadlineDate")
    val pickupDeadlineDate: String? = null,
    @SerialName("ReturnClaim")
    val returnClaim: List<ReturnClaim>? = null,
    @SerialName("SetCancelServiceType")
    val setCancelServiceType: Int? = null,
    @SerialName("Businessunit")
    val businessUnit: String? = null,
    @SerialName("InventSite")
    val inventSite: String? = null,
    @SerialName("PaymentTypeFromBill")
    val paymentTypeFromBill: String? = null,
    @SerialName("AvailableForPaymentPriority")
    val availableForPaymentPriority: Int? = null,
    @SerialName("AllowTreatment")
    val allowTreatment: Boolean? = null
)
