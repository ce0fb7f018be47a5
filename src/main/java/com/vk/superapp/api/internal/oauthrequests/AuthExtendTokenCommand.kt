/*
 * Asks the OAuth host's extend_token endpoint to extend a partial token. The constructor sends the
 * password and extend hash as request parameters. The partial token reaches the base command
 * through getPartialToken, and parseAnswer turns the reply into an AuthResult.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.BaseAuthCommand
import com.vk.superapp.core.api.models.AuthAnswer

internal class AuthExtendTokenCommand(
    oauthHost: String,
    clientId: Int,
    private val partialToken: String,
    password: String,
    extendHash: String
) : BaseAuthCommand("https://$oauthHost/extend_token", clientId) {

    init {
        addParam("password", password)
        addParam("hash", extendHash)
    }

    override fun getPartialToken(): String? {
        return partialToken
    }

    /**
     * An empty error returns the answer's access token. The error value "is_ok" returns the
     * partial token itself. Any other error is thrown as a VKWebAuthException with code 200.
     */
    override fun parseAnswer(authAnswer: AuthAnswer): AuthResult {
        if (authAnswer.error.isEmpty()) {
            return AuthResult(authAnswer.accessToken, "", UserId.DEFAULT)
        }

        if (authAnswer.error != "is_ok") {
            throw VKWebAuthException(200, authAnswer.error, authAnswer.errorDescription)
        }
        return AuthResult(partialToken, "", UserId.DEFAULT)
    }

    companion object
}
