/*
 * Exchanges an authorization code for an access token at the OAuth host's access_token endpoint.
 * It sends the code verifier, code and redirect URI as parameters.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.internal.BaseAuthCommand
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

/**
 * Get VKID access_token API command.
 */
internal class AuthGetAccessToken(
    oauthHost: String,
    clientId: Int,
    codeVerifier: String,
    code: String,
    redirectUri: String
) : BaseAuthCommand("https://$oauthHost/access_token", clientId, true) {

    init {
        addParam("code_verifier", codeVerifier)
        addParam("code", code)
        addParam("redirect_uri", redirectUri)
    }

    override fun parseAnswer(authAnswer: AuthAnswer): AuthResult {
        // A fresh VkAuthState is created on every parse and handed to AuthCommandHelper with the
        // answer.
        return AuthCommandHelper.parseAuthAnswer(authAnswer, VkAuthState.create())
    }
}
