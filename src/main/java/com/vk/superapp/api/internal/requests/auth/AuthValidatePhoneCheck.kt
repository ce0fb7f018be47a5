/*
 * Starts a phone check, flags whether it is for sign-in, adds the app id when one is given,
 * appends the registration statistics parameters, and parses the reply's response object into a
 * check result.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneCheckResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AuthValidatePhoneCheck(isAuth: Boolean, appId: Long?) :
    WebApiRequest<VkAuthValidatePhoneCheckResponse>("auth.validatePhoneCheck") {

    init {
        withBooleanParam("is_auth", isAuth)
        // app_id is added only when appId is not null.
        appId?.let { withLongParam("app_id", it) }
        // Every key and value pair from the factory becomes a string parameter.
        RegistrationStatParamsFactory().params().forEach { (key, value) -> addStringParam(key, value) }
        withDefaultFlags()
        allowMethodsAlias(true)
    }

    override fun parseResponse(responseJson: JSONObject): VkAuthValidatePhoneCheckResponse {
        return VkAuthValidatePhoneCheckResponse.fromJson(responseJson.getJSONObject("response"))
    }
}
