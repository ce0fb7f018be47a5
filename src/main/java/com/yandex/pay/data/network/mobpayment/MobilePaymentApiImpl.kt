/*
 * Fetches a merchant's redirection configuration from the mobile payment backend, using BaseApi's
 * request execution and serializer. The base URL is chosen from the environment. The call runs on
 * the IO dispatcher and returns null instead of throwing.
 */
package com.yandex.pay.data.network.mobpayment

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.data.network.common.BaseApi
import com.yandex.pay.data.network.mobpayment.models.redirection.RedirectionConfigResponseDto
import com.yandex.pay.data.network.mobpayment.requests.redirection.GetRedirectionConfigRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import kotlin.reflect.typeOf

internal class MobilePaymentApiImpl(
    env: Environment,
    serializer: Serializer,
    client: OkHttpClient
): BaseApi(
    serializer = serializer,
    client = client,
) {

    /**
     * Only DEV uses the test host, while SANDBOX shares the production host with PROD.
     */
    override val baseUrl: String = when(env) {
        Environment.DEV -> BaseUrl.MOBPAYMENT_DEV_URL.url
        Environment.SANDBOX, Environment.PROD -> BaseUrl.MOBPAYMENT_PROD_URL.url
    }

    // Any failure (network, bad status, empty body, parsing) yields null
    suspend fun getRedirectionConfig(merchantId: String): RedirectionConfigResponseDto? =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                with(GetRedirectionConfigRequest(merchantId)) {
                    val response = executeRequest(this)
                    if (!response.isSuccessful) {
                        // The response is closed before throwing so that its connection is
                        // released, and the status code goes into the exception.
                        response.close()
                        throw NetworkException.BadCodeException(url, requestId(response), response.code)
                    }
                    val body = response.body?.string()
                        ?: throw NetworkException.EmptyBodyException(url, requestId(response))
                    // The result is cast to the expected DTO, and a mismatch would throw inside
                    // runCatching and so also yield null.
                    serializer.deserialize(body, typeOf<RedirectionConfigResponseDto>()) as RedirectionConfigResponseDto
                }
            }.getOrNull()
        }

}
