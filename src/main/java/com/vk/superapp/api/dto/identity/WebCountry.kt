/*
 * Country record with an id and a title. serializeTo writes it to the SDK's Serializer stream, and
 * CREATOR rebuilds it through the Serializer constructor.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer

/**
 * Страна
 */
class WebCountry(
    var id: Int = 0,
    var title: String = ""
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(parcel: Serializer) {
        with(parcel) {
            writeInt(id)
            writeString(title)
        }
    }

    /**
     * Reads the id and then the title, matching the order serializeTo writes them. A null title in
     * the stream throws NullPointerException.
     */
    constructor(serializer: Serializer) : this(
        serializer.readInt(),
        serializer.readString()!!
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebCountry> = object : Serializer.Creator<WebCountry> {
            override fun createFromSerializer(serializer: Serializer): WebCountry = WebCountry(serializer)
            override fun newArray(size: Int): Array<WebCountry?> = arrayOfNulls(size)
        }
    }
}
