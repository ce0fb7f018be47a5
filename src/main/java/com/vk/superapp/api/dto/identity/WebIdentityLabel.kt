/*
 * Pairs a label id with its name and decides when two labels count as the same. Labels with an id
 * of zero or less are unsaved and match by name, ignoring case. Saved labels match by id, and an
 * unsaved label never equals a saved one. A label is written to a Serializer as id then name and
 * read back in that order.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Сопоставление метки и id
 */
class WebIdentityLabel(
    val id: Int,
    val name: String
) : Serializer.StreamParcelableAdapter() {
    /**
     * Признак метки без id: id <= 0
     */
    val isUnsaved: Boolean
        get() = id <= 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || this::class.java != other::class.java) return false

        other as WebIdentityLabel
        // Example: (0, "Home") equals (-1, "home"), but (5, "Home") does not equal (0, "Home"),
        // because one label is saved and the other is not.
        if (isUnsaved && other.isUnsaved) {
            if (name.lowercase() == other.name.lowercase()) return true
        } else if (!isUnsaved && !other.isUnsaved) {
            if (id == other.id) return true
        }

        return false
    }

    // Согласован с equals: несохранённые метки сравниваются по имени без учёта регистра, сохранённые - по id
    override fun hashCode(): Int {
        return if (isUnsaved) name.lowercase().hashCode() else id
    }

    override fun toString(): String {
        return JSONObject().apply {
            // An unsaved id is left out of the JSON text, so only the name appears for such
            // labels.
            if (id > 0) {
                put("id", id)
            }
            put("name", name)
        }.toString()
    }

    override fun serializeTo(parcel: Serializer) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    constructor(serializer: Serializer) : this(
        id = serializer.readInt(),
        name = serializer.readString()!!
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityLabel> = object : Serializer.Creator<WebIdentityLabel> {
            override fun createFromSerializer(serializer: Serializer): WebIdentityLabel = WebIdentityLabel(serializer)
            override fun newArray(size: Int): Array<WebIdentityLabel?> = arrayOfNulls(size)
        }
    }
}
