// Stand-in for com.vk.auth.screendata (VerificationScreenData, LibverifyScreenData) of VK SuperApp Kit's
// auth UI, which no registry serves: the verification screens' data, Parcelable, with the members the
// carried code reads; the kit's sign-in does not run here, so none is made.
package com.vk.auth.screendata

import android.os.Parcel
import android.os.Parcelable

sealed class VerificationScreenData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<VerificationScreenData?> {
        override fun createFromParcel(parcel: Parcel): VerificationScreenData? = null

        override fun newArray(size: Int): Array<VerificationScreenData?> = arrayOfNulls(size)
    }
}

class LibverifyScreenData : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<LibverifyScreenData> {
        override fun createFromParcel(parcel: Parcel): LibverifyScreenData = LibverifyScreenData()

        override fun newArray(size: Int): Array<LibverifyScreenData?> = arrayOfNulls(size)
    }
}
