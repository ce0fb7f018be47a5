/*
 * Defines two serializable ways to start external auth: OpenWeb holds an optional sid and
 * OpenProvider holds a package name. Each variant writes exactly one string in serializeTo, and
 * its CREATOR rebuilds the variant by reading that string back.
 */
package com.vk.auth.oauth.vk

import com.vk.core.serialize.Serializer

sealed class VkExternalAuthStartArgument : Serializer.StreamParcelableAdapter() {

    class OpenWeb(val sid: String?) : VkExternalAuthStartArgument() {
        override fun serializeTo(s: Serializer) {
            s.writeString(sid)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<OpenWeb> {
                override fun createFromSerializer(s: Serializer) = OpenWeb(s.readString())
                override fun newArray(size: Int) = arrayOfNulls<OpenWeb>(size)
            }
        }
    }

    class OpenProvider(val packageName: String) : VkExternalAuthStartArgument() {
        override fun serializeTo(s: Serializer) {
            s.writeString(packageName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<OpenProvider> {
                // The package name is required, so a null string read here throws
                // NullPointerException instead of building the object.
                override fun createFromSerializer(s: Serializer) = OpenProvider(s.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<OpenProvider>(size)
            }
        }
    }
}
