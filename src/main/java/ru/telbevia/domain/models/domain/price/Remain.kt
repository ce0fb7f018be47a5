/*
 * Pairs a Status with an optional title and description and parcels them, handing the status to
 * Status's own writeToParcel and CREATOR so both sides stay in step.
 */
package ru.telbevia.domain.models.domain.price

import android.os.Parcel
import android.os.Parcelable

data class Remain(
    val status: Status,
    val title: String?,
    val description: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Status is written first because createFromParcel reads it before the two strings; title
        // and description may be null.
        status.writeToParcel(this, flags)
        writeString(title)
        writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Remain> = object : Parcelable.Creator<Remain> {
            override fun createFromParcel(parcel: Parcel) = Remain(
                Status.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<Remain?> = arrayOfNulls(size)
        }
    }
}
