/*
 * Carries a loyalty state and an optional total sum through an Android Parcel, handing each part
 * to its own CREATOR or writeToParcel. The fields are written as state, then a presence flag, then
 * the sum, and the parcel constructor reads them back in that same order.
 */
package ru.telbevia.domain.models.domain.loyalty

import android.os.Parcel
import android.os.Parcelable

data class Loyalty(
    val state: LoyaltyState,
    val totalSum: TotalSum?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        state = LoyaltyState.CREATOR.createFromParcel(parcel),
        // A leading 0 marks a missing total sum
        totalSum = if (parcel.readInt() == 0) null else TotalSum.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        state.writeToParcel(parcel, flags)
        // Writing 0 and returning here pairs with the constructor's null branch, so no sum bytes
        // follow the flag.
        if (totalSum == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        totalSum.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty {
            return Loyalty(parcel)
        }

        override fun newArray(size: Int): Array<Loyalty?> {
            return arrayOfNulls(size)
        }
    }
}
