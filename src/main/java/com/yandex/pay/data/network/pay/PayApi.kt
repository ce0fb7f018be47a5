/*
 * Client for the Pay host's redirect endpoints, built on BaseApi. Each call runs the blocking
 * request on the IO dispatcher. A non-success status becomes BadCodeException, a missing body
 * becomes EmptyBodyException, and otherwise the body text is deserialized. createRedirectId turns
 * every failure into null, while getPaymentUrlMetaInfo lets the exceptions reach its caller.
 */
package com.yandex.pay.data.network.pay

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.data.network.common.BaseApi
import com.yandex.pay.data.network.mobpayment.BaseUrl
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdDto
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoResponseDto
import com.yandex.pay.data.network.pay.requests.redirect.CreateRedirectIdRequest
import com.yandex.pay.data.network.pay.requests.redirect.PaymentUrlMetaInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import kotlin.reflect.typeOf

internal class PayApi(
    environment: Environment,
    serializer: Serializer,
    client: OkHttpClient,
) : BaseApi(
    serializer = serializer,
    client = client,
) {

    /**
     * SANDBOX and PROD share the production Pay host; only DEV differs.
     */
    override val baseUrl: String = when (environment) {
        Environment.DEV -> BaseUrl.PAY_DEV_URL.url
        Environment.SANDBOX, Environment.PROD -> BaseUrl.PAY_PROD_URL.url
    }

    /**
     * Any failure yields null, so the caller's polling retries.
     */
    suspend fun createRedirectId(requestDto: CreateRedirectIdDto): CreateRedirectIdResponseDto? =
        withContext(Dispatchers.IO) {
            // runCatching catches every Throwable here, including IOException from execute and
            // serializer errors, and getOrNull maps it to null.
            runCatching {
                with(CreateRedirectIdRequest(requestDto)) {
                    val response = executeRequest(this)
                    if (!response.isSuccessful) {
                        // use closes the failed response's body before the exception leaves. The
                        // message names the URL, the request id header and the status code.
                        throw response.use { NetworkException.BadCodeException(url, requestId(response), response.code) }
                    }
                    // string() reads the whole body and closes it.
                    val body = response.body?.string()
                        ?: throw NetworkException.EmptyBodyException(url, requestId(response))
                    // typeOf passes the full Kotlin type to the serializer. A result of another
                    // type fails the cast with ClassCastException.
                    serializer.deserialize(body, typeOf<CreateRedirectIdResponseDto>()) as CreateRedirectIdResponseDto
                }
            }.getOrNull()
        }

    /**
     * Throws on a failed request; the caller's polling turns the failure into its result.
     */
    suspend fun getPaymentUrlMetaInfo(requestDto: PaymentUrlMetaInfoDto): PaymentUrlMetaInfoResponseDto =
        withContext(Dispatchers.IO) {
            with(PaymentUrlMetaInfoRequest(requestDto)) {
                val response = executeRequest(this)
                if (!response.isSuccessful) {
                    // Same check as createRedirectId, but here the exception propagates to the
                    // caller.
                    throw response.use { NetworkException.BadCodeException(url, requestId(response), response.code) }
                }
                val body = response.body?.string()
                    ?: throw NetworkException.EmptyBodyException(url, requestId(response))
                serializer.deserialize(body, typeOf<PaymentUrlMetaInfoResponseDto>()) as PaymentUrlMetaInfoResponseDto
            }
        }
}
