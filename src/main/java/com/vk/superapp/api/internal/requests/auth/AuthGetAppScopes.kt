/*
 * Requests the app scopes and turns each object in the reply's items array into a scope value,
 * keeping the server's order.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

internal class AuthGetAppScopes : BaseAuthRequest<List<VkAuthAppScope>>("auth.getAppScopes") {

    override fun parseResponse(responseJson: JSONObject): List<VkAuthAppScope> {
        val scopes = mutableListOf<VkAuthAppScope>()
        // Both lookups throw if response or items is missing, while an empty items array yields an
        // empty list.
        val scopesArray = responseJson.getJSONObject("response").getJSONArray("items")
        for (i in 0 until scopesArray.length()) {
            val scopeJson = scopesArray.getJSONObject(i)
            scopes.add(VkAuthAppScope.fromJson(scopeJson))
        }
        return scopes
    }
}
