/*
 * Holds a gift card lookup result (the card plus a numeric code and a message), serializable with
 * kotlinx and passed between Android components as a Parcelable through hand-written parceling.
 * writeToParcel writes the nested card's fields first, then code and message, and each Creator
 * reads them back in exactly that order, so writer and reader must change together.
 */
package ru.telbevia.domain.models.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GiftCardResponse(
    val card: Card,
    val code: Int = 0,
    val message: String
): Parcelable {
    @Serializable
    data class Card(
        val amount: Int,
        val cardType: Int,
        val status: String,
        val cardValidFromDate: String,
        val cardExpireDate: String,
        val reserved: Boolean,
        val number: String
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(amount)
            parcel.writeInt(cardType)
            parcel.writeString(status)
            parcel.writeString(cardValidFromDate)
            parcel.writeString(cardExpireDate)
            // The Boolean is stored as an int, 1 or 0; the reader treats any nonzero value as
            // true.
            parcel.writeInt(if (reserved) 1 else 0)
            parcel.writeString(number)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = Creator()
        }

        class Creator : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                // Reads fields in the order writeToParcel wrote them; each !! makes a null string
                // in the parcel throw instead of producing a Card.
                return Card(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt()!=0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The card is written inline, with no class name or null marker before it, so it must be
        // read back directly through Card.CREATOR.
        card.writeToParcel(parcel, flags)
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardResponse> = Creator()
    }

    class Creator : Parcelable.Creator<GiftCardResponse> {
        override fun createFromParcel(parcel: Parcel): GiftCardResponse {
            // The card's seven values are read from the parcel before code and message.
            return GiftCardResponse(Card.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GiftCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
