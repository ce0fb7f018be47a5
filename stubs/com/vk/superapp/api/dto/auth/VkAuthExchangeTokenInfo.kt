// Stand-in for com.vk.superapp.api.dto.auth.VkAuthExchangeTokenInfo of VK SuperApp Kit, which no
// registry serves: a record of the API contract (SuperappApi), kept as auth.getExchangeTokenInfo
// answered it; no VK server here, so none is ever read.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthExchangeTokenInfo(val json: JSONObject) {
    companion object {
        fun fromJson(json: JSONObject) = VkAuthExchangeTokenInfo(json)
    }
}
