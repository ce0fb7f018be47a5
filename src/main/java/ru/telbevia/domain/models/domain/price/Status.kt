/*
 * Lists availability states and parcels each one by its name, so reading restores it by name
 * lookup rather than by position.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

enum class Status : Parcelable {

    AVAILABLE, NOT_AVAILABLE, BUY_OFFLINE, RECORD_FORM_FOR_CONSULTATION;

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(this@Status.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            // Throws if the stored string is null or matches no constant of this enum.
            override fun createFromParcel(parcel: Parcel): Status = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }
}
