/*
 * Describes the JSON body of one order's details as kotlinx.serialization classes, so decoding a
 * response builds the whole tree in one pass. OrderDetailResponse holds the order-level fields and
 * nests the parts: delivery addresses, order lines, each with its own services, order-wide
 * services, money totals with a discount list, status display parameters with milestones, and
 * return claims. A required key missing anywhere in that tree fails the decode of the whole
 * response, not just the nested entry. Apart from the amountTotal getter on Total, the classes
 * carry no logic and share no state.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.EncodeDefault

/**
 * Every property but requestIsSuccess has a default, so a response missing any other key still
 * decodes, while one missing requestIsSuccess fails to decode. An absent readyForDelivery or
 * readyForAssembly reads as false, but an explicit null stays null. setCancel is non-nullable, so
 * with default Json settings an explicit null there fails decoding rather than becoming false.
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
    // The only property the serialized form must always contain.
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
) {

    // AddressLine is the only required key here, so an Address entry without it makes the entire
    // OrderDetailResponse fail to decode. Latitude and Longitude stay as strings and are not
    // parsed into numbers here, so a caller that needs coordinates must convert them and handle
    // text that is not numeric.
    @Serializable
    data class Address(
        @SerialName(value = "AddressLine")
        val addressLine: String,
        @SerialName(value = "Latitude")
        val latitude: String? = null,
        @SerialName(value = "Longitude")
        val longitude: String? = null,
    )

    // ItemId, ItemName and ItemQty have no defaults, so a single line missing any of them fails
    // the whole response. ItemQty is a Float, so a fractional quantity such as 1.5 decodes as
    // sent. DiscAmount is typed as text while Price and FullPrice are Float, so the three cannot
    // be combined in arithmetic without converting DiscAmount first.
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
    ) {

        /**
         * Services attached to one order line. Every key here has a default, so an empty object {}
         * decodes to an instance whose fields are all null. The order-wide Service below has the
         * same name but requires several keys, so moving data between the two types needs care:
         * Serviceforall is not part of this one at all.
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

    // Used for the ServiceListforAll entries. Serviceforall, ServiceItemName and ServiceAmount
    // have no defaults, so an entry lacking any one of them fails decoding of the entire response.
    // Key casing must match exactly, including the lowercase "forall" in Serviceforall.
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

    // Fields marked EncodeDefault are written even when they still hold 0f. The unmarked nullable
    // fields are left out when null, as long as the Json instance keeps encodeDefaults off. When
    // decoding, an absent ItemTotal reads as 0f, but an explicit null stays null, so readers must
    // still handle null. For example, {"AmoutTotal": 500} gives amountTotal 500. If both
    // AmountTotal and AmoutTotal are present, the AmountTotal value wins. The bonus key here is
    // Bonusamount, which differs in casing from the top-level BonusAmount.
    @Serializable
    data class Total(
        @SerialName("AmountTotal")
        val amountTotalRaw: Float? = null,
        @SerialName("AmoutTotal")
        val amoutTotalRaw: Float? = null,
        @EncodeDefault
        @SerialName("ItemTotal")
        val itemTotal: Float? = 0f,
        @EncodeDefault
        @SerialName("AmountToPay")
        val amountToPay: Float? = 0f,
        @EncodeDefault
        @SerialName("AmountToPayTotal")
        val amountToPayTotal:Float? = 0f,
        @EncodeDefault
        @SerialName("MainServiceTotalPrice")
        val priceMainService: Float? = 0f,
        @EncodeDefault
        @SerialName("AddServiceTotalPrice")
        val priceAnotherServices: Float? = 0f,
        @EncodeDefault
        @SerialName("DiscountAmountTotal")
        val discountAmountTotal:Float? = 0f,
        @SerialName("Bonusamount")
        val bonusAmount:Float? = null,
        @EncodeDefault
        @SerialName("TotalItemQty")
        val totalItemQty: Float? = 0f,
        @SerialName("discountList")
        val listDiscount: List<Discount>? = null
    ){
        // Falls back to the value sent under the misspelled "AmoutTotal" key
        val amountTotal: Float?
            get() = amountTotalRaw ?: amoutTotalRaw

        // Unlike the surrounding keys, these two are camelCase: discountName and discountAmount.
        // The discount name is exposed as description, so renaming the property does not affect
        // which JSON key is read.
        @Serializable
        data class Discount(
            @SerialName("discountName")
            val description: String? = null,
            @SerialName("discountAmount")
            val discountAmount: Float? = null
        )
    }

    // StatusColorCodeRgb is kept as the raw string from the response. No colour parsing happens
    // here, so any format checking belongs to whatever code displays it.
    @Serializable
    data class StatusParameters(
        @SerialName("StatusColorCodeRgb")
        val orderStatusColor: String? = null,
        @SerialName("OrderMilestone")
        val orderMilestone: OrderMilestone? = null
    )

    // Carries milestones both as a structured list and as an InnerHtml string. Both are optional,
    // so either, both or neither may be null.
    @Serializable
    data class OrderMilestone(
        @SerialName(value = "Milestones")
        val milestones: List<Milestone>? = null,
        @SerialName(value = "InnerHtml")
        val innerHtml: String? = null,
    )

    // All three keys are required in every milestone, so one incomplete entry fails the whole
    // response. OrderMilestoneSortNum decodes into an Int, so a fractional value fails decoding.
    // The list keeps the order the JSON sent, and nothing here sorts it by number.
    @Serializable
    data class Milestone(
        @SerialName(value = "OrderMilestoneType")
        val type: String,
        @SerialName(value = "OrderMilestoneDescription")
        val description: String,
        @SerialName(value = "OrderMilestoneSortNum")
        val number: Int,
    )

    // ReturnClaimId is required, so a returnClaim list containing an entry without it fails the
    // whole response, even though the list itself may be absent or null.
    @Serializable
    data class ReturnClaim(
        @SerialName("ReturnClaimId")
        val returnClaimId: String
    )
}
