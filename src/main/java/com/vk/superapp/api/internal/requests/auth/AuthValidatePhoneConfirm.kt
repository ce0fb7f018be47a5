/*
 * Confirms a phone validation for a sid, sending the code, or a validate session and token, when
 * they are present. It builds the confirmation result from the reply's response object together
 * with the sid.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

internal class AuthValidatePhoneConfirm(
    phone: String?,
    private val sid: String,
    code: String?,
    session: String?,
    token: String?,
    forceRemoveAccessToken: Boolean,
    canSkipPassword: Boolean,
    isCodeAutocomplete: Boolean
) : BaseAuthRequest<VkAuthConfirmResponse>("auth.validatePhoneConfirm") {

    init {
        // phone is passed even when it is null. By contrast, code, session and token below are
        // added only when they are not null.
        withStringParam("phone", phone)
        withStringParam("sid", sid)
        code?.let { withStringParam("code", it) }
        // session and token are sent under the names validate_session and validate_token.
        session?.let { withStringParam("validate_session", it) }
        token?.let { withStringParam("validate_token", it) }
        withBooleanParam("can_skip_password", canSkipPassword)
        withBooleanParam("is_code_autocomplete", isCodeAutocomplete)
        setRemove(forceRemoveAccessToken)
    }

    override fun parseResponse(responseJson: JSONObject): VkAuthConfirmResponse {
        // The result carries the sid given to the constructor.
        return VkAuthConfirmResponse.fromJson(responseJson.getJSONObject("response"), sid)
    }
}
