/*
 * Makes a user target (id, names, photo URL and sex) Parcelable, so it can be passed through
 * Android Parcels.
 */
package com.vk.superapp.bridges.dto

import android.os.Parcel
import android.os.Parcelable

data class WebTarget(val id : Long, val firstName : String, val lastName : String, val photoUrl : String, val sex: Int) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. Null strings become empty
     * strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photoUrl)
        parcel.writeInt(sex)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebTarget> {
        override fun createFromParcel(parcel: Parcel): WebTarget = WebTarget(parcel)

        override fun newArray(size: Int): Array<WebTarget?> = arrayOfNulls(size)
    }
}
