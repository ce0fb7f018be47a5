/*
 * Wraps a nullable File and a string id and parcels them by hand. The file goes through Java
 * serialization and is read back before the id, matching the write order.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class UniqueFileHolderModel(
    val file: File?,
    val id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable accepts null, so a missing file round-trips as null.
        parcel.writeSerializable(file)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniqueFileHolderModel> = Creator()
    }

    class Creator : Parcelable.Creator<UniqueFileHolderModel> {
        override fun createFromParcel(parcel: Parcel): UniqueFileHolderModel {
            return UniqueFileHolderModel(
                parcel.readSerializable() as File?,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UniqueFileHolderModel?> {
            return arrayOfNulls(size)
        }
    }
}
