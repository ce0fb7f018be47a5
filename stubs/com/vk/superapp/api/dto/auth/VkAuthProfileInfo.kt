// Stand-in for com.vk.superapp.api.dto.auth.VkAuthProfileInfo of VK SuperApp Kit, which no registry serves: the profile of the auth confirm answer, kept as the API sent it.
package com.vk.superapp.api.dto.auth

import org.json.JSONArray
import org.json.JSONObject

data class VkAuthProfileInfo(val json: String) {
    companion object {
        fun fromJson(json: JSONObject): VkAuthProfileInfo = VkAuthProfileInfo(json.toString())
    }
}
