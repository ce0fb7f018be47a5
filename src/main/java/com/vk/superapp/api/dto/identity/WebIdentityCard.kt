/*
 * Base class for serializable identity cards. Subclasses supply the id, type, texts, label and
 * JSON. Equality and hashing use only the id, and the text form is the JSON.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer

import org.json.JSONObject

abstract class WebIdentityCard : Serializer.StreamParcelableAdapter() {

    abstract val id: Int

    abstract val type: String

    abstract val title: String

    abstract val subtitle: String

    abstract val label: WebIdentityLabel

    abstract val json: JSONObject

    override fun equals(other: Any?): Boolean {
        if (other !is WebIdentityCard) {
            return false
        }
        return id == (other as WebIdentityCard).id
    }

    /**
     * Returning the id keeps hashes consistent with equals.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return json.toString()
    }

    companion object
}
