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
     * The order (type, then maxCount) must match the reads in the Serializer constructor.
     */
    override fun u0(parcel: Serializer) {
        with(parcel) {
            K(type)
            A(maxCount)
        }
    }

    /**
     * A null type read from the stream fails here with a NullPointerException from !!.
     */
    constructor(serializer: Serializer) : this(
        type = serializer.t()!!,
        maxCount = serializer.j()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityLimit> = object : Serializer.Creator<WebIdentityLimit> {
            override fun a(serializer: Serializer): WebIdentityLimit = WebIdentityLimit(serializer)
            override fun newArray(size: Int): Array<WebIdentityLimit?> = arrayOfNulls(size)
        }
    }
}
