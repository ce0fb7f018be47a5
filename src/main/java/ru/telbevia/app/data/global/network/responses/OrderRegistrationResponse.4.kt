package ru.telbevia.app.data.global.network.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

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
    @Parcelize
    data class CartRecoverModel(
        @JsonProperty("orderId") @get:JsonProperty("orderId") val orderId: String,
        @JsonProperty("dateFrom") @get:JsonProperty("dateFrom") val dateFrom: String
    ) : Parcelable

    /**
     * Only prices and status can be reassigned. All other cart fields stay fixed.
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
        /**
         * The getter annotations keep the serialized names equal to the parsed ones. For a Boolean
         * named isAvailable, Jackson's getter naming would otherwise write "available".
         */
        @Parcelize
        data class Status(
            @JsonProperty("isAvailable") @get:JsonProperty("isAvailable") var isAvailable: Boolean,
            @JsonProperty("text") @get:JsonProperty("text") var text: String
        ) : Parcelable
    }

    @Parcelize
    data class CostInfo(
        @JsonProperty("name") @get:JsonProperty("name") var name: String,
        @JsonProperty("cost") @get:JsonProperty("cost") var cost: Int
    ) : Parcelable

    /**
     * All fields here are var, and coupon is the one var at the top level, so a coupon can be
     * edited or swapped. A Parcel round trip creates new instances, so later edits do not reach a
     * parceled copy.
     */
    @Parcelize
    data class Coupon(
        @JsonProperty("canUse") @get:JsonProperty("canUse") var canUse: Boolean,
        @JsonProperty("name") @get:JsonProperty("name") var name: String?,
        @JsonProperty("discount") @get:JsonProperty("discount") var discount: String?,
        @JsonProperty("data") @get:JsonProperty("data") var data: ArrayList<String>?,
        @JsonProperty("warningText") @get:JsonProperty("warningText") var warningText: String?
    ) : Parcelable

    @Parcelize
    data class Delivery(
        @JsonProperty("available") @get:JsonProperty("available") var available: Available,
        @JsonProperty("current") @get:JsonProperty("current") var current: Current?
    ) : Parcelable
}
