/*
 * Carries a username and an optional password as an Android Parcelable, so the pair can be placed
 * in a Bundle or Intent. writeToParcel and CREATOR must write and read the two strings in the same
 * order.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable

class VkAuthCredentials(
    val username: String,
    val password: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<VkAuthCredentials> {
            // Reads the username and then the password, mirroring writeToParcel. A null username
            // in the parcel makes the !! assertion throw NullPointerException.
            override fun createFromParcel(source: Parcel) = VkAuthCredentials(
                source.readString()!!,
                source.readString()
            )

            override fun newArray(size: Int): Array<VkAuthCredentials?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(username)
            writeString(password)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAuthCredentials) return false

        if (username != other.username) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        // password may be null, and Kotlin's nullable hashCode returns 0 in that case.
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String = "VkAuthCredentials(username=$username, password=$password)"
}
