// Stand-in for com.vk.auth.screendata (EnterProfileScreenData, VkExistingProfileScreenData) of VK
// SuperApp Kit's auth UI, which no registry serves: the profile screens' data, Parcelable; the kit's
// sign-up does not run here, so none is made.
package com.vk.auth.screendata

import android.os.Parcel
import android.os.Parcelable

class EnterProfileScreenData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<EnterProfileScreenData> {
        override fun createFromParcel(parcel: Parcel): EnterProfileScreenData = EnterProfileScreenData()

        override fun newArray(size: Int): Array<EnterProfileScreenData?> = arrayOfNulls(size)
    }
}

class VkExistingProfileScreenData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<VkExistingProfileScreenData> {
        override fun createFromParcel(parcel: Parcel): VkExistingProfileScreenData = VkExistingProfileScreenData()

        override fun newArray(size: Int): Array<VkExistingProfileScreenData?> = arrayOfNulls(size)
    }
}
