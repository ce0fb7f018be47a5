/*
 * Holds the maximum number of items allowed for one card type string, and round-trips through a
 * Serializer as the type followed by the max count.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer

/**
 * Максимальное количество для типа
 */
class WebIdentityLimit(
    val type: String,
    val maxCount: Int
) : Serializer.StreamParcelableAdapter() {
    /**
     * The write order here must match the read order in the Serializer constructor below, or the
     * fields are read back into the wrong places.
     */
    override fun serializeTo(parcel: Serializer) {
        with(parcel) {
            writeString(type)
            writeInt(maxCount)
        }
    }

    constructor(serializer: Serializer) : this(
        type = serializer.readString()!!,
        maxCount = serializer.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityLimit> = object : Serializer.Creator<WebIdentityLimit> {
            override fun createFromSerializer(serializer: Serializer): WebIdentityLimit = WebIdentityLimit(serializer)
            override fun newArray(size: Int): Array<WebIdentityLimit?> = arrayOfNulls(size)
        }
    }
}
