/*
 * Holds a phone identity card with a label, a stored number and an id. The number is kept as given
 * but shown as the title with a leading plus added when missing. The JSON carries the raw number
 * and the label name. Serialization writes label, number and id, and the Serializer constructor
 * reads them back in the same order.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Карточка телефона
 */
data class WebIdentityPhone(
    override val label: WebIdentityLabel,
    val number: String,
    override val id: Int
) : WebIdentityCard() {

    override val type: String get() = "phone"

    /**
     * Номер телефона с префиксом `+`
     */
    val formattedNumber: String
        get() = if (number.startsWith("+")) number else "+$number"

    /**
     * Example: a stored number "123" gives the title "+123", while "+123" stays unchanged.
     */
    override val title: String get() = formattedNumber

    override val subtitle: String get() = label.name

    override val json: JSONObject get() = JSONObject().apply {
        put("label", label.name)
        put("number", number)
    }

    override fun serializeTo(parcel: Serializer) {
        parcel.writeStreamParcelable(label)
        parcel.writeString(number)
        parcel.writeInt(id)
    }

    constructor(serializer: Serializer) : this(
        serializer.readStreamParcelable(WebIdentityLabel::class.java.classLoader)!!,
        serializer.readString()!!,
        serializer.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityPhone> = object : Serializer.Creator<WebIdentityPhone> {
            override fun createFromSerializer(serializer: Serializer): WebIdentityPhone = WebIdentityPhone(serializer)
            override fun newArray(size: Int): Array<WebIdentityPhone?> = arrayOfNulls(size)
        }
    }
}
