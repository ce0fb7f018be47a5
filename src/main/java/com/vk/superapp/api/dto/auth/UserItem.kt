/*
 * Holds an account's id, exchange token, name, optional avatar, notification count and profile
 * type, and moves them through a Parcel. writeToParcel and CREATOR use the same field order. name,
 * avatar and notificationsCount are var, so the data-class equals and hashCode results change when
 * they are reassigned.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

data class UserItem(
    val userId: UserId,
    val exchangeToken: String,
    var name: String,
    var avatar: String?,
    var notificationsCount: Int,
    val profileType: AccountProfileType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userId, 0)
        parcel.writeString(exchangeToken)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(notificationsCount)
        // This int must map back through AccountProfileType.fromValue on read. A value that lookup
        // rejects makes the non-null assertion throw.
        parcel.writeInt(profileType.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserItem> {
            override fun createFromParcel(parcel: Parcel): UserItem {
                // userId, exchangeToken and name are asserted non-null, so a parcel holding null
                // for any of them throws. avatar is read without an assertion and may stay null.
                return UserItem(
                    parcel.readParcelable(UserId::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    AccountProfileType.fromValue(parcel.readInt())!!
                )
            }

            override fun newArray(size: Int): Array<UserItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
