package ru.telbevia.domain.models.domain

import java.util.ArrayList

/**
 * Both fields are private, so outside code cannot read them, yet they still feed the generated
 * equals, hashCode, toString and copy.
 */
data class OrderRegistrationModel(
    private var location: Location,
    private var delivery: Delivery,
) {
    data class Location(var id: String, var name: String, var kladrId: String?)

    data class Delivery(var current: Current) {
        /**
         * priceFrom and selectedDeliverySlot are val, so changing them needs copy().
         */
        data class Current(
            var id: String, var name: String?, var description: String? = "",
            var date: String? = "", var price: Int, val priceFrom: Int?,
            var type: String, var warningText: String?,
            var coordinates: AddressNew.Coordinates?, var ax: String?,
            val selectedDeliverySlot: Slot?
        )

        data class Slot(
            val deliverySlotId: String,
            val date: String,
            val time: String
        )
    }

    /**
     * copy() shares the same mutable notes list.
     */
    data class FreeDeliveryModel(var message: String, var notes: ArrayList<String>)

    data class GiftCardMaintenance(
        var disabled: Boolean,
        var message: String? = null
    )

    data class GiftCard(
        val totalWriteOff: Int,
        val giftCardList: List<Card>,
        val canAddGiftCard: Boolean,
        val message: String
    ) {
        data class Card(
            val giftCardId: String,
            val giftCardWriteOff: Int,
        )
    }
}
