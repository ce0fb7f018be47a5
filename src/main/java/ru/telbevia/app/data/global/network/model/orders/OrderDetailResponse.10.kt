package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes with bonusAmount null.
 */
@Serializable
data class OrderDetailResponse(
    val bonusAmount: Float? = null
)  {
    /**
     * Fields marked EncodeDefault are always serialized, even when still 0f; the others are left
     * out while they equal their null default. Missing keys decode to 0f, but an explicit JSON
     * null stays null.
     */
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
    }
}
