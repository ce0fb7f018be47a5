/*
 * Looks up information about an exchange token for a target app and parses the reply's response
 * object into a token info value.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthExchangeTokenInfo
import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

internal class AuthGetExchangeTokenInfo(
    exchangeToken: String,
    clientId: Int
) : BaseAuthRequest<VkAuthExchangeTokenInfo>("auth.getExchangeTokenInfo") {

    init {
        withStringParam("exchange_token", exchangeToken)
        // The clientId argument is sent under the name target_app_id.
        withIntParam("target_app_id", clientId)
        withDefaultFlags()
        allowMethodsAlias(true)
    }

    override fun parseResponse(responseJson: JSONObject): VkAuthExchangeTokenInfo {
        // Throws if the reply lacks a response object.
        return VkAuthExchangeTokenInfo.fromJson(responseJson.getJSONObject("response"))
    }
}
