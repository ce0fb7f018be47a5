/*
 * Confirms an email with a code for a sid and builds the confirmation result from the reply's
 * response object.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

internal class AuthValidateEmailConfirm(
    private val sid: String,
    code: String,
    forceRemoveAccessToken: Boolean
) : BaseAuthRequest<VkAuthConfirmResponse>("auth.validateEmailConfirm") {

    init {
        withStringParam("sid", sid)
        withStringParam("code", code)
        setRemove(forceRemoveAccessToken)
        withDefaultFlags()
    }

    override fun parseResponse(responseJson: JSONObject): VkAuthConfirmResponse {
        // The result gets the sid that was sent in the request, not a sid read from the reply.
        return VkAuthConfirmResponse.fromJson(responseJson.getJSONObject("response"), sid)
    }
}
