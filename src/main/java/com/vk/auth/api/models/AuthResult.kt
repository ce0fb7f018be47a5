/*
 * Carries the outcome of an authentication as a Parcelable. writeToParcel and CREATOR encode and
 * decode its fourteen fields in one shared order.
 */
package com.vk.auth.api.models

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.AuthPayload
import com.vk.superapp.api.dto.auth.AuthTarget
import com.vk.superapp.api.dto.auth.VkAuthCredentials

/**
 * Fields read back with !! (accessToken, uid, both webview tokens and authTarget) must not be null
 * in the parcel. Their non-null types keep this true when writing.
 */
data class AuthResult(
    val accessToken: String,
    val secret: String?,
    val uid: UserId,
    // Флаг говорит о том, должны-ли использоваться HTTPS-соединения
    val httpsRequired: Boolean = true,
    val expiresIn: Int = 0,
    val trustedHash: String? = null,
    val authCredentials: VkAuthCredentials? = null,
    val webviewAccessToken: String = "",
    val webviewRefreshToken: String = "",
    val webviewExpired: Int = 0,
    val authCookies: ArrayList<String>? = null,
    val webviewRefreshTokenExpired: Int = 0,
    val authPayload: AuthPayload? = null,
    val authTarget: AuthTarget = AuthTarget()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(accessToken)
            writeString(secret)
            writeParcelable(uid, 0)
            // Booleans are stored as the int 1 or 0 and read back as value != 0.
            writeInt(if (httpsRequired) 1 else 0)
            writeInt(expiresIn)
            writeString(trustedHash)
            writeParcelable(authCredentials, 0)
            writeString(webviewAccessToken)
            writeString(webviewRefreshToken)
            writeInt(webviewExpired)
            // The cookie list goes through Java serialization, and on read any value that is not
            // an ArrayList becomes null.
            writeSerializable(authCookies)
            writeInt(webviewRefreshTokenExpired)
            writeParcelable(authPayload, 0)
            writeParcelable(authTarget, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResult> {
            // Values are read by position in exactly the order they were written. Adding, removing
            // or reordering a field on only one side shifts every later value into the wrong
            // constructor slot.
            override fun createFromParcel(parcel: Parcel) = AuthResult(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(UserId::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(VkAuthCredentials::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as? ArrayList<String>,
                parcel.readInt(),
                parcel.readParcelable(AuthPayload::class.java.classLoader),
                parcel.readParcelable(AuthTarget::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<AuthResult?> = arrayOfNulls(size)
        }
    }

}
