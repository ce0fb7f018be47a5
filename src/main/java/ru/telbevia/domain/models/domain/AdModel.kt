/*
 * Holds an erid string and an active flag, and flattens both into an Android Parcel, first the
 * string, then the flag. The nested Creator reads them back in that same order.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class AdModel(
    val erid: String,
    val isActive: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(erid)
        // The flag travels as an int, 1 or 0, and reading turns any nonzero value into true.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    class Creator : Parcelable.Creator<AdModel> {
        override fun createFromParcel(parcel: Parcel): AdModel {
            return AdModel(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdModel> = Creator()
    }
}
