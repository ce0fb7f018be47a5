// Stand-in for com.vk.auth.enterphone.choosecountry.Country of VK SuperApp Kit's auth UI, which no
// registry serves: a country of the phone screen (its id, phone code, ISO code and name), Parcelable.
package com.vk.auth.enterphone.choosecountry

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val id: Int,
    val phoneCode: String,
    val isoCode: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(phoneCode)
        parcel.writeString(isoCode)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country =
            Country(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
