/*
 * Asks for a continuation for one app, sending the silent token, its uuid and a phone validation
 * sid, then wraps the reply's response object in a result value.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AuthGetContinuationForService(
    appId: Int,
    silentToken: String?,
    silentTokenUuid: String?,
    phoneValidationSid: String?
) :
    WebApiRequest<VkAuthGetContinuationForServiceResponse>("auth.getContinuationForService") {

    init {
        addIntParam("app_id", appId)
        // These three values may be null; addStringParam decides what is sent for a null.
        addStringParam("silent_token", silentToken)
        addStringParam("silent_token_uuid", silentTokenUuid)
        addStringParam("phone_validation_sid", phoneValidationSid)
        withDefaultFlags()
    }

    override fun parseResponse(responseJson: JSONObject): VkAuthGetContinuationForServiceResponse {
        // Throws if the reply has no response object.
        val response = responseJson.getJSONObject("response")
        return VkAuthGetContinuationForServiceResponse.fromJson(response)
    }
}
