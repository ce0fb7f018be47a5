// Stand-in for com.vk.auth.main.VkAuthMetaInfo of VK SuperApp Kit's auth, which no registry serves: the
// sign-in's source, session and external-auth info the carried auth code carries between screens
// (Parcelable); the kit's sign-in does not run here, so it stays empty.
package com.vk.auth.main

import android.os.Parcel
import android.os.Parcelable

data class VkAuthMetaInfo(
    val externalAuthInfo: String? = null,
    val sessionId: String? = null,
    val silentAuthSource: SilentAuthSource? = null,
    val clientParams: String? = null
) : Parcelable {

    constructor(authSourceValue: SilentAuthSource) : this(silentAuthSource = authSourceValue)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalAuthInfo)
        parcel.writeString(sessionId)
        parcel.writeString(silentAuthSource?.name)
        parcel.writeString(clientParams)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VkAuthMetaInfo> {
        @JvmField
        val EMPTY = VkAuthMetaInfo()

        fun empty(): VkAuthMetaInfo = EMPTY

        override fun createFromParcel(parcel: Parcel): VkAuthMetaInfo = VkAuthMetaInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { SilentAuthSource.valueOf(it) },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<VkAuthMetaInfo?> = arrayOfNulls(size)
    }
}
