/*
 * Builds an auth.logout call for one client id and reports plain success once a reply reaches the
 * parser.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.BaseAuthRequest
import org.json.JSONObject

class AuthClientLogout(clientId: Int) : BaseAuthRequest<Boolean>("auth.logout") {
    init {
        addIntParam("client_id", clientId)

        setRemove(false)
        allowMethodsAlias(false)
    }

    override fun parseResponse(responseJson: JSONObject): Boolean {
        // The reply's content is never read, so any parsed response yields true.
        return true
    }
}
