/*
 * Wraps a single string that is both kotlinx-serializable and parcelable, written as one parcel
 * string. On reading, a null string triggers the non-null assertion and throws.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class OrderId(public val value: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    public companion object CREATOR : Parcelable.Creator<OrderId> {

        override fun createFromParcel(parcel: Parcel) = OrderId(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<OrderId>(size)

    }

}
