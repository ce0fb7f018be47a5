package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.Serializable

/**
 * Every property but requestIsSuccess has a default, so a response missing any other key still
 * decodes, while one missing requestIsSuccess fails to decode. An absent readyForDelivery or
 * readyForAssembly reads as false, but an explicit null stays null. setCancel is non-nullable, so
 * with default Json settings an explicit null there fails decoding rather than becoming false.
 */
@Serializable
data class OrderDetailResponse(
    val paymentType: String? = null,
    val availableForPayment: Boolean? = null,
    val loyaltyCardId: String? = null,
    val bonusAmount: Float? = null,
    val readyForDelivery: Boolean? = false,
    val readyForAssembly: Boolean? = false,
    val setCancel: Boolean = false,
    val address: List<Address>? = null,
    val pickupName: String? = null,
    val pickupUrl: String? = null,
    val pickupId: String? = null,
    val pickupStorageItem: String? = null,
    val orderUID: String? = null,
    val orderId: String? = null,
    val preOrderUID: String? = null,
    val preOrderId: String? = null,
    val orderStatusId: Int? = null,
    val orderStatus: String? = null,
    val orderStatusDate: String? = null,
    val orderCreatedDateTime: String? = null,
    val typeOfDelivery: Int? = null,
    val typeOfDeliveryName: String? = null,
    val listProducts: List<Product>? = null,
    val listServicesForAll: List<Service>? = null,
    val retailPickup: String? = null,
    val pass: String? = null,
    val vehicleNumber: String? = null,
    val vehicleRegion: String? = null,
    val planDeliveryDate: String? = null,
    val planDeliveryDatePickup: String? = null,
    val billDateTime: String? = null,
    val cancelDate: String? = null,
    val total: Total? = null,
    val orderStatusParameters: StatusParameters? = null,
    val requestInfo: String? = null,
    // The only property the serialized form must always contain.
    val requestIsSuccess: Boolean,
    val planDeliveryDateRecalc: String? = null,
    val pickupDeadlineDate: String? = null,
    val returnClaim: List<ReturnClaim>? = null,

    val setCancelServiceType: Int? = null,

    val businessUnit: String? = null,
    val inventSite: String? = null,
    val paymentTypeFromBill: String? = null,

    val availableForPaymentPriority: Int? = null,
    val allowTreatment: Boolean? = null
) {
}
