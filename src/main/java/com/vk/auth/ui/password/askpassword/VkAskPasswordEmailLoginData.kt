/*
 * Login-based ask-password data that fixes the base class's last two constructor arguments to
 * false and null. It adds an optional forced password. serializeTo writes login, sid and
 * forcedPassword, and CREATOR reads them back in that same order.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

internal class VkAskPasswordEmailLoginData(
    login: String,
    sid: String? = null,
    private val forcedPassword: String? = null
) : VkAskPasswordForLoginData(login, sid, false, null) {

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAskPasswordEmailLoginData> {

            override fun createFromSerializer(serializer: Serializer) = VkAskPasswordEmailLoginData(
                login = serializer.readString()!!,
                sid = serializer.readString(),
                forcedPassword = serializer.readString()
            )

            override fun newArray(size: Int): Array<out VkAskPasswordEmailLoginData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only these three fields are written, because the constructor always supplies false and null
     * for the base arguments when the object is rebuilt.
     */
    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(login)
        serializer.writeString(sid)
        serializer.writeString(forcedPassword)
    }
}
