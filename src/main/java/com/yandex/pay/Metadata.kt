/*
 * Wraps a single string that is both kotlinx-serializable and parcelable, written as one parcel
 * string. On reading, a null string triggers the non-null assertion and throws.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class Metadata(public val value: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    public companion object CREATOR : Parcelable.Creator<Metadata> {

        override fun createFromParcel(parcel: Parcel) = Metadata(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Metadata>(size)

    }
}
