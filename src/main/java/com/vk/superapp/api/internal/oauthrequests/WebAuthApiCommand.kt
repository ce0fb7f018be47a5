/*
 * Posts a form-encoded web-authorization request to the given URL and returns the WebAuthAnswer.
 * The request is retried through executeWithRetry with a WebAuthHttpUrlChainCall that receives the
 * access-token parameter name. The body is built in a lambda handed to the call, not directly in
 * c. This lets it compare the manager's current credentials with the token read before the call,
 * so it can decide whether the args' token and secret are used. It then adds device-id and
 * registration-stat parameters that the args do not already hold.
 */
package com.vk.superapp.api.internal.oauthrequests

import android.net.Uri
import com.vk.api.external.executeWithRetry
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.chain.auth.WebAuthHttpUrlChainCall
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.states.VkGetOauthTokenArgs
import com.vk.superapp.core.api.models.WebAuthAnswer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementation of [ApiCommand] for Web Authorization.
 */
internal open class WebAuthApiCommand(
    private val url: String,
    protected val args: VkGetOauthTokenArgs,
    private val accessTokenParameterName: String
) : ApiCommand<WebAuthAnswer>() {
    /**
     * Only the path of the URL is kept for QueryStringGenerator.d; a URL without a path gives an
     * empty string.
     */
    private val path = Uri.parse(url).path.orEmpty()

    override fun c(manager: VKApiManager): WebAuthAnswer {
        // The token is read before the request, so buildQueryString can treat a manager token
        // still equal to it as not yet replaced.
        val savedToken = manager.n().i()
        val call = HttpUrlPostCall(
            url,
            connectTimeout = SuperappApiCore.debugConfig.connectTimeout,
            body = {
                buildQueryString(manager, savedToken)
                    .toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
            }
        )
        return manager.executeWithRetry(
            call,
            WebAuthHttpUrlChainCall(manager, call, accessTokenParameterName)
        )
    }

    private fun buildQueryString(manager: VKApiManager, savedToken: String?): String {
        val tokenFromArgs = args.accessToken
        val secretFromArgs = args.secret

        var accessToken = manager.n().i()
        var secret = manager.n().s()

        // Use the token from args when the manager has none or it is still the one seen before the request
        if (accessToken.isEmpty() || accessToken == savedToken ||
            accessToken == tokenFromArgs
        ) {
            // Token and secret are switched together, so the secret always comes from the same
            // source as the chosen token.
            accessToken = tokenFromArgs
            secret = secretFromArgs
        }

        val deviceId = manager.l().o().value
        val argsMap = args.toQueryMap()
        val appendList = ArrayList<Pair<String, String?>>(4)

        // Extra parameters only fill gaps: a non-empty value already in args wins, and an empty
        // extra value is never added.
        if (!deviceId.isNullOrEmpty() && argsMap["device_id"].isNullOrEmpty()) {
            appendList += "device_id" to deviceId
        }

        RegistrationStatParamsFactory().createParams().forEach {
            val value = it.second
            if (!value.isNullOrEmpty() && argsMap[it.first].isNullOrEmpty()) {
                appendList += it.first to value
            }
        }

        // When nothing was added, the args map is passed as it is, without a mutable copy.
        val queryMap = if (appendList.isEmpty()) {
            argsMap
        } else {
            argsMap.toMutableMap().apply {
                putAll(appendList)
            }
        }

        return QueryStringGenerator.d(
            path,
            queryMap,
            manager.l().D(),
            accessToken,
            secret,
            manager.l().i()
        )
    }

    companion object
}
