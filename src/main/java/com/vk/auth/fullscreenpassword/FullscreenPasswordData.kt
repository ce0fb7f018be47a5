/*
 * Carries the login, whether it is a phone number, an optional sid and whether phone verification
 * is allowed to the password screen, serialized through Serializer.
 */
package com.vk.auth.fullscreenpassword

import com.vk.core.serialize.Serializer

internal class FullscreenPasswordData(
    val login: String,
    val isLoginPhone: Boolean,
    val sid: String?,
    val allowVerifyByPhone: Boolean,
) : Serializer.StreamParcelable {

    /**
     * Fields are written in a fixed order that createFromSerializer must read back in the same
     * order; reordering either side breaks restoring.
     */
    override fun serializeTo(o: Serializer) {
        o.writeString(login)
        o.writeBoolean(isLoginPhone)
        o.writeString(sid)
        o.writeBoolean(allowVerifyByPhone)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<FullscreenPasswordData> {

            override fun createFromSerializer(o: Serializer): FullscreenPasswordData {
                // login must be present, so a null string here throws NullPointerException, while
                // sid may stay null.
                val login = o.readString()!!
                val isLoginPhone = o.readBoolean()
                val sid = o.readString()
                val allowVerifyByPhone = o.readBoolean()
                return FullscreenPasswordData(
                    login = login,
                    isLoginPhone = isLoginPhone,
                    sid = sid,
                    allowVerifyByPhone = allowVerifyByPhone,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FullscreenPasswordData>(size)

        }

    }

}
