/*
 * Checks an account login, sending the login and a force_password flag, and parses the reply's
 * response object into a validation result.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

/**
 * The constructor is internal, so only this module can build the request, while the class itself
 * stays public.
 */
class AuthValidateAccount internal constructor(
    login: String,
    forcePassword: Boolean
) : BaseAuthRequest<VkAuthValidateAccountResponse>("auth.validateAccount") {

    init {
        withStringParam("login", login)
        withBooleanParam("force_password", forcePassword)
    }

    override fun parseResponse(responseJson: JSONObject): VkAuthValidateAccountResponse {
        return VkAuthValidateAccountResponse.fromJson(responseJson.getJSONObject("response"))
    }
}
