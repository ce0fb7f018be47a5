package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Mutable location changes equals and hashCode, so avoid mutating instances stored in hash sets or
 * map keys.
 */
@Parcelize
data class OrderRegistrationUiModel(
    var location: Location?
) : Parcelable {

    @Parcelize
    data class GiftCard(
        val totalWriteOff: Int,
        val giftCardList: List<Card>,
        val canAddGiftCard: Boolean,
        val message: String
    ) : Parcelable {

        @Parcelize
        data class Card(
            val giftCardId: String,
            val giftCardWriteOff: Int
        ) : Parcelable
    }

    /**
     * message may be omitted; it defaults to null.
     */
    @Parcelize
    data class GiftCardMaintenance(
        var disabled: Boolean,
        var message: String? = null
    ) : Parcelable

    @Parcelize
    data class Location(
        var id: String,
        var name: String,
        var kladrId: String?
    ) : Parcelable
}
