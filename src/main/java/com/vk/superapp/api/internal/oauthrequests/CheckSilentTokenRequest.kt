/*
 * Builds an auth command for the check_silent_token endpoint of the given OAuth host. It sends the
 * silent token, uuid, sid and the auth state's skipped steps. It then turns the answer into an
 * AuthResult through AuthCommandHelper, using that same state.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.auth.api.models.AuthResult
import com.vk.core.extensions.join
import com.vk.superapp.api.internal.BaseAuthCommand
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

internal class CheckSilentTokenRequest(
    oauthHost: String,
    clientId: Int,
    silentToken: String,
    uuid: String,
    sid: String?,
    private val authState: VkAuthState
) : BaseAuthCommand("https://$oauthHost/check_silent_token", clientId, true) {
    init {
        // The skip parameter lists the values of the state's skipped steps, joined with commas.
        val skip = authState.skippedSteps.map { it.value }.join(",")
        addParam("token", silentToken)
        addParam("uuid", uuid)
        addParam("skip", skip)
        addParam("sid", sid)
    }

    override fun parseAuthAnswer(authAnswer: AuthAnswer): AuthResult {
        return AuthCommandHelper.createAuthResult(authAnswer, authState)
    }
}
