/*
 * Moves an order summary, with its nested delivery details, through an Android Parcel as a
 * Parcelable. The outer writeToParcel writes id, number, phone, date and sum, then has
 * DeliveryInfo append name, type and icon to the same parcel. The Parcel constructors read the
 * values back in that exact order, so any change on one side must be mirrored on the other.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable

data class OrderSmallModel(
    val id: String,
    val number: String,
    val phone: String,
    val date: String,
    val sum: Int,
    val delivery: DeliveryInfo,
) : Parcelable {
    data class DeliveryInfo(
        val name: String,
        val type: String?,
        val icon: String?,
    ) : Parcelable {
        /**
         * name is read with !!, so a null name in the parcel throws, while type and icon stay
         * nullable.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.writeString(icon)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
            override fun createFromParcel(parcel: Parcel): DeliveryInfo =
                DeliveryInfo(parcel)

            override fun newArray(size: Int): Array<DeliveryInfo?> =
                arrayOfNulls(size)

        }
    }

    /**
     * The four strings are read with !!, so a null among them throws. Delivery is read through its
     * CREATOR directly, which matches the inline write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        DeliveryInfo.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(phone)
        parcel.writeString(date)
        parcel.writeInt(sum)
        // Delivery info is written inline, without a class name
        delivery.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderSmallModel> {
        override fun createFromParcel(parcel: Parcel): OrderSmallModel =
            OrderSmallModel(parcel)

        override fun newArray(size: Int): Array<OrderSmallModel?> =
            arrayOfNulls(size)
    }
}
