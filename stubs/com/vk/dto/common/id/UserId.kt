// Stand-in for com.vk.dto.common.id.UserId of the VK Android SDK core (com.vk:android-sdk-core),
// which no registry serves. Only the members the repo's code calls.
package com.vk.dto.common.id

import android.os.Parcel
import android.os.Parcelable

data class UserId(val value: Long) : Parcelable {

    override fun toString(): String = value.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val DEFAULT = UserId(0L)

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserId> {
            override fun createFromParcel(parcel: Parcel): UserId = UserId(parcel.readLong())
            override fun newArray(size: Int): Array<UserId?> = arrayOfNulls(size)
        }
    }
}
