/*
 * Validates a login for a given source, with an optional sid, and parses the reply's response
 * object into a validation result.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidateLoginResponse
import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

class AuthValidateLogin(
    login: String,
    sid: String?,
    source: String
) : BaseAuthRequest<VkAuthValidateLoginResponse>("auth.validateLogin") {

    init {
        withStringParam("login", login)
        // sid may be null and is passed as it is to withStringParam.
        withStringParam("sid", sid)
        withStringParam("source", source)
    }

    override fun parseResponse(responseJson: JSONObject): VkAuthValidateLoginResponse {
        return VkAuthValidateLoginResponse.fromJson(responseJson.getJSONObject("response"))
    }
}
