/*
 * Holds an address record that can be both serialized with kotlinx and passed through an Android
 * Parcel, with a nested latitude/longitude pair. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back in exactly that order, so the two must be changed
 * together. A nullable field such as coordinates, elevator or foundByClosest is preceded by a
 * presence int, 1 when set and 0 when null. Plain booleans are written as 1 or 0.
 */
package ru.telbevia.domain.models.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AddressNewResponse(
    var id: String? = null,
    var coordinates: Coordinates? = null,
    var fullAddress: String,
    var apartment: String? = null,
    var house: String? = null,
    var door: String? = null,
    var floor: String? = null,
    var intercom: String? = null,
    var elevator: Boolean? = false,
    var houseWithoutNumber: Boolean = false,
    var isPrivateHouse: Boolean = false,
    var isFavorite: Boolean = false,
    var foundByClosest: Boolean? = null,
    var userSelectedHouseWithoutNumber: Boolean = false
) : Parcelable {
    @Serializable
    data class Coordinates(
        var latitude: Double,
        var longitude: Double
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Latitude is written first. createFromParcel reads two doubles in the same order, so
            // swapping these lines would swap the values on read.
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(parcel: Parcel): Coordinates {
                // Kotlin evaluates arguments left to right, so the first readDouble becomes
                // latitude.
                return Coordinates(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Coordinates> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // When the flag is 0, the reader returns null and does not try to read Coordinates data.
        if (coordinates != null) {
            parcel.writeInt(1)
            coordinates!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // fullAddress is non-null, so it needs no presence flag.
        parcel.writeString(fullAddress)
        parcel.writeString(apartment)
        parcel.writeString(house)
        parcel.writeString(door)
        parcel.writeString(floor)
        parcel.writeString(intercom)
        // This encodes three states: null writes just 0, while false writes 1 then 0, and true
        // writes 1 then 1.
        if (elevator != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (elevator!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (houseWithoutNumber) 1 else 0)
        parcel.writeInt(if (isPrivateHouse) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        if (foundByClosest != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (foundByClosest!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (userSelectedHouseWithoutNumber) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddressNewResponse> {
        override fun createFromParcel(parcel: Parcel): AddressNewResponse {
            // Arguments are positional and evaluated left to right, so each read takes the next
            // value in writeToParcel's order. For a flagged boolean, the second readInt runs only
            // when the flag is nonzero, matching the writer.
            return AddressNewResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddressNewResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressNewResponse> = Creator()
    }
}
