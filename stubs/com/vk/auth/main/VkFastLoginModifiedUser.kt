// Stand-in for com.vk.auth.main.VkFastLoginModifiedUser of VK SuperApp Kit (VK Connect), which no
// registry serves. Only passed through (and parcelled) by the repo's code; it carries no fields.
package com.vk.auth.main

import android.os.Parcel
import android.os.Parcelable

class VkFastLoginModifiedUser : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    /** The user's changed data, read by another kit version's fast login; none is changed here. */
    fun a(): User? = null

    class User(private val phone: String?, private val firstName: String, private val lastName: String) {
        fun a(): String? = phone

        fun c(): String = firstName

        fun d(): String = lastName
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VkFastLoginModifiedUser> {
            override fun createFromParcel(parcel: Parcel) = VkFastLoginModifiedUser()
            override fun newArray(size: Int): Array<VkFastLoginModifiedUser?> = arrayOfNulls(size)
        }
    }
}
