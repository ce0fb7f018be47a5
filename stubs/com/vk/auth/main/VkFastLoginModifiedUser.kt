// Stand-in for com.vk.auth.main.VkFastLoginModifiedUser of VK SuperApp Kit (VK Connect), which no
// registry serves. Only passed through (and parcelled) by the repo's code; it carries no fields.
package com.vk.auth.main

import android.os.Parcel
import android.os.Parcelable

class VkFastLoginModifiedUser : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VkFastLoginModifiedUser> {
            override fun createFromParcel(parcel: Parcel) = VkFastLoginModifiedUser()
            override fun newArray(size: Int): Array<VkFastLoginModifiedUser?> = arrayOfNulls(size)
        }
    }
}
