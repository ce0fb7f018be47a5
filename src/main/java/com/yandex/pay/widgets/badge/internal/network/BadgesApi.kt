/*
 * Fetches the remote badge config for the configured merchant from the frontback URL. The result
 * comes back as a Result, so network, status and parsing errors reach the caller as failures
 * rather than thrown exceptions.
 */
package com.yandex.pay.widgets.badge.internal.network

import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig.GetRemoteConfigRequest
import com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig.RemoteConfigDto
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.api.NetworkUrl
import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import com.yandex.pay.widgets.common.network.serializer.Serializer
import kotlin.reflect.typeOf

internal class BadgesApi(
    private val config: BadgesConfig,
    private val environment: NetworkEnvironment,
    private val executor: NetworkExecutor,
    private val serializer: Serializer
) {
    /**
     * The endpoint is built once for each instance from the environment, and every config request
     * reuses it.
     */
    private val url = NetworkUrl(environment.frontbackUrl)

    suspend fun getRemoteConfig(): Result<RemoteConfigDto> {
        val request = GetRemoteConfigRequest(
            merchantId = config.merchantId.value,
            serviceToken = environment.serviceToken
        )
        return runCatching {
            val result = executor.execute(
                endpoint = url,
                request = request
            )

            // The body is checked before the status, so a failed response with no body reports
            // EmptyBodyException rather than its status code.
            val body = result.body ?: throw NetworkException.EmptyBodyException(request.path)

            // A non-success response is closed and then raises BadCodeException with the request
            // path and code, for example 500.
            if (!result.isSuccessful) {
                result.close()
                throw NetworkException.BadCodeException(request.path, result.code)
            }

            // typeOf passes the full RemoteConfigDto type to the serializer so it can map the body
            // text onto it.
            return@runCatching serializer.deserialize(
                string = body.string(),
                kType = typeOf<RemoteConfigDto>()
            )
        }
    }
}
