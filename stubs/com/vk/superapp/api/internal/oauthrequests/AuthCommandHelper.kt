// Stand-in for com.vk.superapp.api.internal.oauthrequests.AuthCommandHelper of VK SuperApp Kit, which
// no registry serves: turns the OAuth host's answer into a sign-in result. No VK server answers here,
// so there is never an answer to turn; one that came would be a network error.
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

internal object AuthCommandHelper {

    fun parseAuthAnswer(authAnswer: AuthAnswer, authState: VkAuthState): AuthResult =
        createAuthResult(authAnswer, authState)

    fun createAuthResult(authAnswer: AuthAnswer, authState: VkAuthState): AuthResult =
        throw VKApiExecutionException(-1, "auth", false, "no VK server")
}
