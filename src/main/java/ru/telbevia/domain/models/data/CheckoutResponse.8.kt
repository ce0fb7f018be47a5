package ru.telbevia.domain.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Checkout response with its nested delivery-type and gift-card models,
// including their slot and card entries.
@Serializable()
class CheckoutResponse {

    /**
     * The private list is still read from the "other" key. No field in these models has a default,
     * so JSON missing any key fails decoding.
     */
    @Serializable
    data class DeliveryTypes(

        @SerialName(value = "other")
        private val other: List<Other>

    ) {

        /**
         * Date and time stay raw strings; no format is checked.
         */
        @Serializable
        data class Slot(

            @SerialName(value = "deliverySlotId")
            val deliverySlotId: String,

            @SerialName(value = "date")
            val date: String,

            @SerialName(value = "time")
            val time: String
        )
    }

    /**
     * Write-off amounts are Int, so fractional JSON numbers fail decoding.
     */
    @Serializable()
    data class GiftCard(

        @SerialName(value = "totalWriteOff")
        val totalWriteOff: Int,

        @SerialName(value = "giftCardList")
        val giftCardList: List<Card>,

        @SerialName(value = "canAddGiftCard")
        val canAddGiftCard: Boolean,

        @SerialName(value = "message")
        val message: String

    ) {

        @Serializable()
        data class Card(

            @SerialName(value = "giftCardId")
            val giftCardId: String,

            @SerialName(value = "giftCardWriteOff")
            val giftCardWriteOff: Int
        )
    }

}
