// Stand-in for com.vk.superapp.core.api.models.SignUpField of VK SuperApp Kit, which no registry serves: a sign-up field the auth confirm answer asks for, by its API name; only the members the carried code calls.
package com.vk.superapp.core.api.models

import org.json.JSONArray
import org.json.JSONObject

data class SignUpField(val value: String) {
    companion object {
        fun fromJsonArray(array: JSONArray?): List<SignUpField>? =
            array?.let { (0 until it.length()).map { i -> SignUpField(it.getString(i)) } }
    }
}
