/*
 * Lists the silent auth providers by reading the reply's response as an array and turning each
 * object entry into a provider, keeping the array order.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider
import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

class AuthGetSilentAuthProviders : BaseAuthRequest<List<VkAuthSilentAuthProvider>>("auth.getSilentAuthProviders") {
    override fun parseResponse(responseJson: JSONObject): List<VkAuthSilentAuthProvider> {
        // Entries that are not JSON objects map to null and are dropped, so an array holding one
        // object and one number yields a single provider.
        val providers = responseJson.getJSONArray("response")?.let { providersArrayJson ->
            List<VkAuthSilentAuthProvider?>(providersArrayJson.length()) { i ->
                providersArrayJson.optJSONObject(i)?.let { VkAuthSilentAuthProvider.fromJson(it) }
            }.filterNotNull()
        }
        return providers ?: emptyList()
    }
}
