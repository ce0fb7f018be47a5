// Stand-in for com.vk.silentauth.SilentAuthInfo of VK SuperApp Kit (VK silent auth), which no
// registry serves. The fields the repo's code sets and reads.
package com.vk.silentauth

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

data class SilentAuthInfo(
    val userId: UserId,
    val uuid: String,
    val token: String,
    val ttl: Long = 0L,
    val firstName: String = "",
    val lastName: String = "",
    val photo100: String? = null,
    val photo200: String? = null,
    val photo400: String? = null,
    val phone: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userId, 0)
        parcel.writeString(uuid)
        parcel.writeString(token)
        parcel.writeLong(ttl)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photo100)
        parcel.writeString(photo200)
        parcel.writeString(photo400)
        parcel.writeString(phone)
    }

    /** The phone, first and last names and avatar under the short names another kit version reads. */
    fun k(): String? = phone

    fun g(): String = firstName

    fun h(): String = lastName

    fun i(): String? = photo200 ?: photo100

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SilentAuthInfo> {
            override fun createFromParcel(parcel: Parcel): SilentAuthInfo = SilentAuthInfo(
                parcel.readParcelable(UserId::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SilentAuthInfo?> = arrayOfNulls(size)
        }
    }
}
