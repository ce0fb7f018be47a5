/*
 * Filter types for feedback are made Parcelable by hand: only the constant name is written, and it
 * is restored through valueOf.
 */
package ru.telbevia.app.domain.global.enums

import android.os.Parcel
import android.os.Parcelable

enum class FeedbackFilterType(val title: String?) : Parcelable {
    NEW(null),
    GOOD("property_rate");

    companion object CREATOR : Parcelable.Creator<FeedbackFilterType> {
        /**
         * Throws if the string read is null or does not match a constant name.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackFilterType =
            valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<FeedbackFilterType?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0
}
