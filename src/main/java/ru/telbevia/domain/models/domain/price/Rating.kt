/*
 * Holds an average rating string and a review count and parcels them by hand, writing fields in
 * the same order CREATOR reads them back.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

data class Rating(
    val ratingAvg: String,
    val reviewQty: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(ratingAvg)
        writeInt(reviewQty)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            // Reads in the order writeToParcel wrote; a null rating string throws here.
            override fun createFromParcel(parcel: Parcel) = Rating(parcel.readString()!!, parcel.readInt())
            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }
    }
}
