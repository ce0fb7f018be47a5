/*
 * Sealed base for ask-password data that can be parcelled through Serializer. The nested User
 * stores three nullable strings and writes and reads them in the same fixed order. User extends
 * StreamParcelableAdapter directly, so it is not itself a VkAskPasswordData.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

internal sealed class VkAskPasswordData : Serializer.StreamParcelableAdapter() {

    class User(
        val fullName: String?,
        val phone: String?,
        val avatar: String?
    ) : Serializer.StreamParcelableAdapter() {

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<User> {

                // The read order fullName, phone, avatar must match the write order in
                // serializeTo, or the fields are swapped.
                override fun createFromSerializer(serializer: Serializer) =
                    User(
                        fullName = serializer.readString(),
                        phone = serializer.readString(),
                        avatar = serializer.readString()
                    )

                // Standard Creator array factory; every slot starts as null.
                override fun newArray(size: Int): Array<out User?> = arrayOfNulls(size)
            }
        }

        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(fullName)
            serializer.writeString(phone)
            serializer.writeString(avatar)
        }
    }
}
