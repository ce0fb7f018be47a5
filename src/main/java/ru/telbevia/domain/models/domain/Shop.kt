/*
 * Carries a shop's descriptive fields and a nested coordinate pair, and makes both Parcelable by
 * hand. Shop.writeToParcel writes the id, then eight strings in declaration order, then delegates
 * to Location.writeToParcel; Shop.CREATOR reads that same sequence back and passes the rest of the
 * parcel to Location.CREATOR. A Parcel carries no field names, so the write and read orders must
 * stay identical, and any new field must be added at the same position in both.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Shop(
    val id: Long,
    val name: String,
    val picture: String,
    val description: String,
    val routes: String,
    val address: String,
    val phone: String,
    val type: String,
    val schedule: String,
    val location: Location
) : Parcelable {

    data class Location(
        val latitude: Float,
        val longitude: Float
    ) : Parcelable {
        /**
         * Writes exactly two floats, latitude first, with no marker, so the reader must consume
         * exactly two floats in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(latitude)
            parcel.writeFloat(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel): Location {
                    return Location(
                        parcel.readFloat(),
                        parcel.readFloat()
                    )
                }

                override fun newArray(size: Int): Array<Location?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(picture)
        parcel.writeString(description)
        parcel.writeString(routes)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(type)
        parcel.writeString(schedule)
        // The location goes inline into the same parcel rather than through writeParcelable, so no
        // class name precedes it and the reader calls Location.CREATOR directly.
        location.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = object : Parcelable.Creator<Shop> {
            override fun createFromParcel(parcel: Parcel): Shop {
                // Each readString() is asserted non-null; the write side only ever writes non-null
                // Kotlin Strings, so the assertions hold while the field order matches.
                return Shop(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Location.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Shop?> {
                return arrayOfNulls(size)
            }
        }
    }
}
