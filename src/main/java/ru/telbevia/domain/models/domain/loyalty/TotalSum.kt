/*
 * Holds three integer amounts of a loyalty total and parcels them as three consecutive ints.
 */
package ru.telbevia.domain.models.domain.loyalty

import android.os.Parcel
import android.os.Parcelable

data class TotalSum(
    val amountInclInvDiscLoy: Int,
    val discountBonusPerUnit: Int,
    val discountBonusPerUnitPercent: Int
) : Parcelable {
    /**
     * Reads the ints by position, so this order must match writeToParcel: amountInclInvDiscLoy,
     * then discountBonusPerUnit, then discountBonusPerUnitPercent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Adding or reordering a field here without changing the parcel constructor shifts every value
     * read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amountInclInvDiscLoy)
        parcel.writeInt(discountBonusPerUnit)
        parcel.writeInt(discountBonusPerUnitPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalSum> {
        override fun createFromParcel(parcel: Parcel): TotalSum {
            return TotalSum(parcel)
        }

        override fun newArray(size: Int): Array<TotalSum?> {
            return arrayOfNulls(size)
        }
    }
}
