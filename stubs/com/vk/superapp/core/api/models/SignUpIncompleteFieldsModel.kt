// Stand-in for com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel of VK SuperApp Kit, which no registry serves: the already filled sign-up fields of the auth confirm answer, kept as the API sent them; none when absent.
package com.vk.superapp.core.api.models

import org.json.JSONArray
import org.json.JSONObject

data class SignUpIncompleteFieldsModel(val json: String) {
    companion object {
        fun fromJson(json: JSONObject?): SignUpIncompleteFieldsModel? = json?.let { SignUpIncompleteFieldsModel(it.toString()) }
    }
}
