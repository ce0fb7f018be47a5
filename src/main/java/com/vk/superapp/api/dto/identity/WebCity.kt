/*
 * City record whose id, title, area, region and important flag travel through the SDK's Serializer
 * stream. serializeTo writes the fields and the Serializer constructor reads them back in the same
 * order, and CREATOR rebuilds instances from a stream.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer

/**
 * Город
 */
class WebCity(
    var id: Int = 0,
    var title: String = "",
    var area: String = "",
    var region: String = "",
    var important: Boolean = false
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(parcel: Serializer) {
        with(parcel) {
            writeInt(id)
            writeString(title)
            writeString(area)
            writeString(region)
            writeBoolean(important)
        }
    }

    /**
     * Reads the fields in exactly the order serializeTo writes them. A null string in the stream
     * makes the !! throw NullPointerException.
     */
    constructor(serializer: Serializer) : this(
        serializer.readInt(),
        serializer.readString()!!,
        serializer.readString()!!,
        serializer.readString()!!,
        serializer.readBoolean()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebCity> = object : Serializer.Creator<WebCity> {
            override fun createFromSerializer(serializer: Serializer): WebCity = WebCity(serializer)
            override fun newArray(size: Int): Array<WebCity?> = arrayOfNulls(size)
        }
    }
}
