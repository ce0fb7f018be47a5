/*
 * Carries a shop location that can be decoded by kotlinx.serialization and passed through Android
 * Parcels, so writeToParcel and Creator must agree on field order.
 */
package ru.telbevia.app.data.global.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ShopLocationModel(
    var name: String,
    var region: String,
    var id: String,
    var kladrId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the exact order createFromParcel reads them back, so reordering either
     * side shifts every value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(region)
        parcel.writeString(id)
        parcel.writeString(kladrId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShopLocationModel> = Creator()
    }

    class Creator : Parcelable.Creator<ShopLocationModel> {
        override fun createFromParcel(parcel: Parcel): ShopLocationModel {
            return ShopLocationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
