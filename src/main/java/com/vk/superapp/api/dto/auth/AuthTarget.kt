/*
 * Records which account profile type to authenticate with and whether login is direct, defaulting
 * to NORMAL and not direct. Both values pass through a Parcel in that order.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.sdk.auth.AccountProfileType

data class AuthTarget(
    val accountProfileType: AccountProfileType = AccountProfileType.NORMAL,
    val isDirectLogin: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by constant name, so valueOf throws IllegalArgumentException if the
        // name read back matches no constant.
        parcel.writeString(accountProfileType.name)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDirectLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthTarget> {
        override fun createFromParcel(parcel: Parcel): AuthTarget {
            return AuthTarget(
                AccountProfileType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AuthTarget?> {
            return arrayOfNulls(size)
        }
    }
}
