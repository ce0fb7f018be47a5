/*
 * Describes which of three phone-entry flows a presenter runs. Each case carries the sid plus its
 * own data, and each can be written through a Serializer and rebuilt from a Parcel. Every
 * subclass's serializeTo first calls the base one, which writes sid, and then appends its own
 * fields. Each CREATOR reads sid first and then those fields in the same order, so the write and
 * read sides must be changed together.
 */
package com.vk.auth.enterphone

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.states.VkAuthState

sealed class EnterPhonePresenterInfo(
    val sid: String?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Auth state is required: the CREATOR asserts it is non-null, so a parcel holding null for it
     * throws NullPointerException.
     */
    class Auth(sid: String?, val authState: VkAuthState) : EnterPhonePresenterInfo(sid) {
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeParcelable(authState)
        }

        companion object CREATOR : Parcelable.Creator<Auth> {
            override fun createFromParcel(parcel: Parcel): Auth {
                return Auth(
                    sid = parcel.readString(),
                    authState = parcel.readParcelable<VkAuthState>(VkAuthState::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Auth?> = arrayOfNulls(size)
        }
    }

    /**
     * isAuth travels as a single byte, 1 for true and 0 for false; on reading, any nonzero byte
     * counts as true.
     */
    class Validate(sid: String?, private val isAuth: Boolean) : EnterPhonePresenterInfo(sid) {

        fun isAuth(): Boolean = isAuth

        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeByte((if (isAuth) 1 else 0).toByte())
        }

        companion object CREATOR : Parcelable.Creator<Validate> {
            override fun createFromParcel(parcel: Parcel): Validate {
                return Validate(parcel.readString(), parcel.readByte() != 0.toByte())
            }

            override fun newArray(size: Int): Array<Validate?> = arrayOfNulls(size)
        }
    }

    /**
     * Both prefill values may be null; after sid they are written and read in the order country,
     * then phone.
     */
    class SignUp(
        sid: String?,
        val preFillCountry: Country?,
        val preFillPhoneWithoutCode: String?
    ) : EnterPhonePresenterInfo(sid) {
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeParcelable(preFillCountry)
            s.writeString(preFillPhoneWithoutCode)
        }

        companion object CREATOR : Parcelable.Creator<SignUp> {
            override fun createFromParcel(parcel: Parcel): SignUp {
                return SignUp(
                    sid = parcel.readString(),
                    preFillCountry = parcel.readParcelable(Country::class.java.classLoader),
                    preFillPhoneWithoutCode = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(sid)
    }

}
