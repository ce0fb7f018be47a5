/*
 * Address card of the identity data. It exposes the generic card fields (id, type "address",
 * title, subtitle) from its own address fields. It builds the JSON object from the label name and
 * the address fields, and it round-trips through the Serializer stream with a fixed field order.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Карточка адреса
 */
data class WebIdentityAddress(
    override val label: WebIdentityLabel,
    val specifiedAddress: String,
    val postalCode: String,
    val fullAddress: String,
    val addressId: Int,
    val cityId: Int,
    val countryId: Int
) : WebIdentityCard() {
    /**
     * The card id is the address id; it is not part of the json below.
     */
    override val id: Int get() = addressId

    override val type: String get() = "address"

    override val title: String get() = fullAddress

    /**
     * The subtitle shows the label's name, the same string the json writes under "label".
     */
    override val subtitle: String get() = label.name

    override val json: JSONObject
        get() = JSONObject().apply {
            put("label", label.name)
            put("specified_address", specifiedAddress)
            put("postal_code", postalCode)
            put("full_address", fullAddress)
            put("city_id", cityId)
            put("country_id", countryId)
        }

    /**
     * Writes the label first as a nested stream parcelable, then three strings and three ints. The
     * Serializer constructor must read them in this same order.
     */
    override fun serializeTo(parcel: Serializer) {
        with(parcel) {
            writeStreamParcelable(label)
            writeString(specifiedAddress)
            writeString(postalCode)
            writeString(fullAddress)
            writeInt(addressId)
            writeInt(cityId)
            writeInt(countryId)
        }
    }

    /**
     * The label is read with WebIdentityLabel's class loader. A null label or a null string throws
     * NullPointerException through !!.
     */
    constructor(serializer: Serializer) : this(
        serializer.readStreamParcelable(WebIdentityLabel::class.java.classLoader)!!,
        serializer.readString()!!,
        serializer.readString()!!,
        serializer.readString()!!,
        serializer.readInt(),
        serializer.readInt(),
        serializer.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityAddress> = object : Serializer.Creator<WebIdentityAddress> {
            override fun createFromSerializer(serializer: Serializer): WebIdentityAddress = WebIdentityAddress(serializer)
            override fun newArray(size: Int): Array<WebIdentityAddress?> = arrayOfNulls(size)
        }
    }
}
