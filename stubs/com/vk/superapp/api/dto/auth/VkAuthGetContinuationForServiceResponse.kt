// Stand-in for com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse of VK SuperApp
// Kit, which no registry serves: the token auth.getContinuationForService answers with, that
// carries a sign-in on to another VK service. Only the members the carried code calls.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthGetContinuationForServiceResponse(val token: String) {
    companion object {
        fun fromJson(json: JSONObject): VkAuthGetContinuationForServiceResponse =
            VkAuthGetContinuationForServiceResponse(json.optString("token"))
    }
}
