/*
 * Sends an email validation for a sid and returns the sid string found in the reply's response
 * object.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

internal class AuthValidateEmail(
    sid: String,
    forceRemoveAccessToken: Boolean
) : BaseAuthRequest<String>("auth.validateEmail") {

     init {
        withStringParam("sid", sid)
        // forceRemoveAccessToken is passed to setRemove, and the default flags are applied after
        // it.
        setRemove(forceRemoveAccessToken)
        withDefaultFlags()
    }

    override fun parseResponse(responseJson: JSONObject) = responseJson.getJSONObject("response").getString("sid")
}
