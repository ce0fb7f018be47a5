/*
 * Describes a shop with its coordinates so it can be passed through an Android Parcel.
 * writeToParcel writes the id, the seven strings and then the nested Location's two floats.
 * createFromParcel reads these back by position in the same order, so reordering fields means
 * changing both sides.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель магазина
 */
data class SearchShop(
    val id: Long,
    val name: String,
    val picture: String,
    val description: String,
    val routes: String,
    val address: String,
    val phone: String,
    val schedule: String,
    val location: Location
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(picture)
        parcel.writeString(description)
        parcel.writeString(routes)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(schedule)
        // Location is written inline with no class marker, so the reader must call
        // Location.CREATOR at exactly this position.
        location.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchShop> {
        override fun createFromParcel(parcel: Parcel): SearchShop {
            return SearchShop(
                parcel.readLong(),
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

        override fun newArray(size: Int): Array<SearchShop?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Модель местоположения магазина
     */
    data class Location(
        val latitude: Float,
        val longitude: Float
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Latitude is written before longitude, and createFromParcel relies on this order to
            // keep the coordinates from swapping.
            parcel.writeFloat(latitude)
            parcel.writeFloat(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Location> {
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
