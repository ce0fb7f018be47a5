/*
 * Holds an email identity card made of a label, an address and an id, and exposes it through the
 * WebIdentityCard members, with the address as title and the label name as subtitle. serializeTo
 * writes label, email and id in that order, and the Serializer constructor reads them back in the
 * same order. CREATOR hands that constructor to the serialization framework.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Карточка email
 */
data class WebIdentityEmail(
    override val label: WebIdentityLabel,
    val email: String,
    override val id: Int
) : WebIdentityCard() {
    override val type: String get() = "email"

    override val title: String get() = email

    override val subtitle: String get() = label.name

    /**
     * Only the label name and the email go into the JSON; the label id and the card id are left
     * out.
     */
    override val json: JSONObject
        get() = JSONObject().apply {
            put("label", label.name)
            put("email", email)
        }

    override fun serializeTo(parcel: Serializer) {
        with(parcel) {
            writeStreamParcelable(label)
            writeString(email)
            writeInt(id)
        }
    }

    constructor(serializer: Serializer) : this(
        serializer.readStreamParcelable(WebIdentityLabel::class.java.classLoader)!!,
        serializer.readString()!!,
        serializer.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityEmail> = object : Serializer.Creator<WebIdentityEmail> {
            override fun createFromSerializer(serializer: Serializer): WebIdentityEmail = WebIdentityEmail(serializer)
            override fun newArray(size: Int): Array<WebIdentityEmail?> = arrayOfNulls(size)
        }
    }
}
