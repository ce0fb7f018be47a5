/*
 * Requests a nonce from the get_hashes endpoint of the given OAuth host and wraps it in
 * VkAuthHashes. It posts a form-encoded query that identifies the client either by client id and
 * secret or, when an anonymous token is given, by that token alone. A device id is added when the
 * manager has a non-empty one. The POST goes through executeWithRetry with a
 * WebAuthHttpUrlChainCall, and the nonce is read from the answer's params.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.executeWithRetry
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.superapp.api.chain.auth.WebAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthHashes
import com.vk.superapp.core.api.models.WebAuthAnswer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class AuthGetHashes(
    oauthHost: String,
    private val clientId: Int,
    private val clientSecret: String,
    private val anonymousToken: String?
) : ApiCommand<VkAuthHashes>() {
    private val hashesUrl = "https://$oauthHost/get_hashes"

    override fun c(manager: VKApiManager): VkAuthHashes {
        val query = QueryStringGenerator.b(
            LinkedHashMap<String, String>().apply {
                if (anonymousToken == null) {
                    put("client_id", "$clientId")
                    put("client_secret", clientSecret)
                } else {
                    put("anonymous_token", anonymousToken)
                }
                if (manager.l().o().value.isNotEmpty()) {
                    put("device_id", manager.l().o().value)
                }
            },
            manager.l().D(),
            null,
            0
        )

        val call = HttpUrlPostCall(
            hashesUrl,
            readTimeout = SuperappApiCore.debug.readTimeout,
            connectTimeout = SuperappApiCore.debug.connectTimeout,
            body = query.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        )

        val answer = manager.executeWithRetry<WebAuthAnswer>(
            call,
            WebAuthHttpUrlChainCall(manager, call, "")
        )

        // getValue throws NoSuchElementException when the answer has no nonce, and the cast throws
        // when the nonce is not a String.
        return VkAuthHashes(answer.params.getValue("nonce") as String)
    }
}
