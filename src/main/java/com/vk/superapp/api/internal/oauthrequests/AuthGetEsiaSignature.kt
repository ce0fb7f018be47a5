/*
 * Posts the client id and secret as a form-encoded body to the OAuth host's get_esia_signature
 * endpoint. It then builds a VkEsiaSignature from four entries of the reply's payload. The request
 * goes through executeWithRetry with a WebAuthHttpUrlChainCall, and its logging follows the
 * SuperappApiCore debug flags.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.executeWithRetry
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.superapp.api.chain.auth.WebAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkEsiaSignature
import com.vk.superapp.core.api.models.WebAuthAnswer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Get VKID Esia signature API command.
 * @see VkEsiaSignature
 */
internal class AuthGetEsiaSignature(oauthHost: String, clientId: Int, clientSecret: String) :
    ApiCommand<VkEsiaSignature>() {

    private val endpointUrl = "https://$oauthHost/get_esia_signature"
    private val params = mapOf("client_id" to clientId.toString(), "client_secret" to clientSecret)

    override fun onExecute(manager: VKApiManager): VkEsiaSignature {
        // The body is generated from the two-entry params map, so client_secret travels in the
        // POST body rather than in the URL.
        val body = QueryStringGenerator.b(params, manager.l().D(), null, 0)
        val requestBody = body.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())

        val call = HttpUrlPostCall(
            url = endpointUrl,
            shouldLog = SuperappApiCore.debug.shouldLog,
            shouldLogHeaders = SuperappApiCore.debug.shouldLogHeaders,
            body = requestBody
        )
        // The cast to WebAuthAnswer throws ClassCastException if the chain returns any other type.
        val webAuthAnswer = manager.executeWithRetry(call, WebAuthHttpUrlChainCall(manager, call, "")) as WebAuthAnswer

        // Each of the four signature fields is read from the payload under the key of the same
        // name.
        return VkEsiaSignature(
            timestamp = webAuthAnswer.payload.getValue("timestamp"),
            scope = webAuthAnswer.payload.getValue("scope"),
            state = webAuthAnswer.payload.getValue("state"),
            secret = webAuthAnswer.payload.getValue("secret"),
        )
    }
}
