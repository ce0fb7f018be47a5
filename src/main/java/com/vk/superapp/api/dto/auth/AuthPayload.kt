/*
 * Carries an optional URI through a Parcel as a single nullable string, written by writeToParcel
 * and read back by CREATOR.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthPayload(
    val uri: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthPayload> {
        override fun createFromParcel(parcel: Parcel): AuthPayload {
            // A null uri is written as a null string and read back as null.
            return AuthPayload(parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthPayload?> {
            return arrayOfNulls(size)
        }
    }
}
