/*
 * Describes one access scope by name, title and optional description. Instances are built from
 * JSON by fromJson and carried through the app's Serializer stream by serializeTo and CREATOR,
 * which must read the three strings in the order they were written.
 */
package com.vk.superapp.api.dto.auth

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class VkAuthAppScope(
    val name: String,
    val title: String,
    val description: String?
) : Serializer.StreamParcelableAdapter() {

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthAppScope> {
            // Reads in serializeTo's order: name, title, description. The first two are asserted
            // non-null, so a stream holding null there throws instead of producing a scope.
            override fun createFromSerializer(s: Serializer) = VkAuthAppScope(
                name = s.readString()!!,
                title = s.readString()!!,
                description = s.readString()
            )

            override fun newArray(size: Int): Array<VkAuthAppScope?> = arrayOfNulls(size)
        }

        fun fromJson(json: JSONObject) = VkAuthAppScope(
            description = json.optString("description").takeIf { !it.isNullOrBlank() },
            name = json.getString("name"),
            title = json.optString("title")
        )
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(name)
        s.writeString(title)
        s.writeString(description)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAuthAppScope) return false

        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String = "VkAuthAppScope(name=$name, title=$title, description=$description)"
}
