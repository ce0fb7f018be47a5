/*
 * Holds one gift card's number, pin and amounts, and makes it Parcelable by writing its fields in
 * a fixed order that createFromParcel reads back in the same order.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable

data class GiftCardItemModel(
    val cardNumber: String,
    val cardPin: String,
    val balance: Int,
    val remainingCost: Int,
    val currentRemainingCost: Int,
    val canBeDeleted: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(cardPin)
        parcel.writeInt(balance)
        parcel.writeInt(remainingCost)
        parcel.writeInt(currentRemainingCost)
        // The Boolean is written as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (canBeDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardItemModel> {
        /**
         * Reads must keep writeToParcel's order, and a null string throws at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): GiftCardItemModel {
            return GiftCardItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftCardItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
