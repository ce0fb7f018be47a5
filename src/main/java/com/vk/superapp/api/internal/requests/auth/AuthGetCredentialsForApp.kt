/*
 * Fetches the stored credentials for an app, adds the registration statistics parameters to the
 * request, and parses the reply's tokens array into credentials.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthAppCredentials
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AuthGetCredentialsForApp(appId: Long) : WebApiRequest<List<VkAuthAppCredentials>>("auth.getCredentialsForApp") {

    init {
        addLongParam("app_id", appId)
        // Every key and value pair from the factory becomes a string parameter next to app_id.
        RegistrationStatParamsFactory().params().forEach { (key, value) -> withStringParam(key, value) }
    }

    override fun parseResponse(responseJson: JSONObject): List<VkAuthAppCredentials> {
        // A missing tokens array gives an empty list. Entries that are not objects become null and
        // are filtered out, so an array holding two objects and one number yields two credentials.
        return responseJson.getJSONObject("response").optJSONArray("tokens")?.let {
            List<VkAuthAppCredentials?>(it.length()) { i ->
                it.optJSONObject(i)?.let { VkAuthAppCredentials.fromJson(it) }
            }.filterNotNull()
        } ?: emptyList()
    }
}
