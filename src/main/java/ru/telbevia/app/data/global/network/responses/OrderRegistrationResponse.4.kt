/*
 * Describes the server's reply to an order registration so one JSON object can be read into a
 * typed Kotlin value and then passed between Android components as a Parcelable. Jackson fills
 * each constructor parameter from the JSON key named in its JsonProperty annotation. Parcelize
 * writes and restores the same constructor properties, so nested Cart, Delivery and the other
 * referenced types must be Parcelable too.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped only at this top level, because the nested classes do not repeat
 * JsonIgnoreProperties. Coupon is a var, so callers can replace it after parsing without copying
 * the whole response.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
    @JsonProperty("orderId") val orderId: String,
    @JsonProperty("backUrl") val backUrl: String,
    @JsonProperty("logToken") val logToken: String?,
    @JsonProperty("promoItems") val promoItems: List<PromoItem>,
    @JsonProperty("price") val price: Int,
    @JsonProperty("brandNeedVerification") val brandNeedVerification: Boolean,
    @JsonProperty("brandLogToken") val brandLogToken: String?,
    @JsonProperty("cart") val cart: Cart,
    @JsonProperty("cartRecoverModel") val cartRecoverModel: CartRecoverModel?,
    @JsonProperty("responseTypeId") val responseTypeId: String?,
    @JsonProperty("cost") val cost: Int,
    @JsonProperty("cancelUrl") val cancelUrl: String?,
    @JsonProperty("services") val services: List<Services>?,
    @JsonProperty("onlineOrderAllowed") val onlineOrderAllowed: Boolean,
    @JsonProperty("brandName") val brandName: String?,
    @JsonProperty("brandGuids") val brandGuids: String?,
    @JsonProperty("brandDescription") val brandDescription: String?,
    @JsonProperty("brandLogotype") val brandLogotype: String?,
    @JsonProperty("isOnePay") val isOnePay: Boolean,
    @JsonProperty("coupon") var coupon: Coupon?
) : Parcelable {

    /**
     * Cart holds stay dates, prices, status and room and service details for the order. Prices and
     * status are vars, so they can be updated in place, and Parcelize still carries their current
     * values.
     */
    @Parcelize
    data class Cart(
        @JsonProperty("outDate") val outDate: String,
        @JsonProperty("inDate") val inDate: String,
        @JsonProperty("regionId") val regionId: String?,
        @JsonProperty("hotelId") val hotelId: String?,
        @JsonProperty("prices") var prices: Prices,
        @JsonProperty("priceIsChanged") val priceIsChanged: Boolean,
        @JsonProperty("priceText") val priceText: String?,
        @JsonProperty("status") var status: Status,
        @JsonProperty("roomTypes") val roomTypes: ArrayList<RoomTypes>?,
        @JsonProperty("combinedRoomInfoForCatalogItem") val combinedRoomInfoForCatalogItem: String,
        @JsonProperty("masterCatalogItemId") val masterCatalogItemId: Int,
        @JsonProperty("masterIndex") val masterIndex: Int?,
        @JsonProperty("services") val services: ArrayList<Services>?,
        @JsonProperty("isTrain") val isTrain: Boolean,
        @JsonProperty("jsonKooperatorTicket") val jsonKooperatorTicket: String?,
        @JsonProperty("kooperatorOrderId") val kooperatorOrderId: String?,
        @JsonProperty("kooperatorOrderNum") val kooperatorOrderNum: String?,
        @JsonProperty("adultsInGiftAndroid") val adultsInGiftAndroid: String?,
        @JsonProperty("isPaidAndroid") val isPaidAndroid: Boolean
    ) : Parcelable {
    }

    /**
     * The extra get-site JsonProperty makes the getters use the same names when this object is
     * written back to JSON.
     */
    @Parcelize
    data class Delivery(
        @JsonProperty("available") @get:JsonProperty("available") var available: Available,
        @JsonProperty("current") @get:JsonProperty("current") var current: Current?
    ) : Parcelable
}
