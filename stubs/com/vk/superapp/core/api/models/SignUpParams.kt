// Stand-in for com.vk.superapp.core.api.models.SignUpParams of VK SuperApp Kit, which no registry serves: the sign-up parameters of the auth confirm answer, kept as the API sent them.
package com.vk.superapp.core.api.models

import org.json.JSONArray
import org.json.JSONObject

data class SignUpParams(val json: String?) {
    companion object {
        fun fromJson(json: JSONObject?): SignUpParams = SignUpParams(json?.toString())
    }
}
