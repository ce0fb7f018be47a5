// Stand-in for com.vk.superapp.api.internal.BaseAuthCommand of VK SuperApp Kit, which no registry
// serves: the base of the sign-in commands sent to VK's OAuth host, with the params they add, the
// partial token they may carry and the parsing of the server's answer. No VK server here, so running
// one ends in a network error and no answer is parsed.
package com.vk.superapp.api.internal

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.core.api.models.AuthAnswer

abstract class BaseAuthCommand(
    private val url: String,
    private val clientId: Int,
    private val isVkIdAuth: Boolean = false
) : ApiCommand<AuthResult>() {

    private val params = LinkedHashMap<String, String>()

    fun addParam(name: String, value: String?) {
        if (value != null) params[name] = value
    }

    open fun getPartialToken(): String? = null

    open fun parseAnswer(authAnswer: AuthAnswer): AuthResult = parseAuthAnswer(authAnswer)

    open fun parseAuthAnswer(authAnswer: AuthAnswer): AuthResult =
        throw VKApiExecutionException(-1, url, false, "no VK server")

    override fun c(manager: VKApiManager): AuthResult =
        throw VKApiExecutionException(-1, url, false, "no VK server")
}
