/*
 * Base class for the SDK's HTTP APIs. A subclass supplies its host as baseUrl, and executeRequest
 * turns a Request into an OkHttp call on the shared client. It merges parameters with the JSON
 * body, encodes them as query or body, and returns the raw response. The caller checks the status
 * and closes the response.
 */
package com.yandex.pay.data.network.common

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends [Request]s to [baseUrl] with the session's client.
 */
internal abstract class BaseApi(
    protected val serializer: Serializer,
    private val client: OkHttpClient,
) {
    /**
     * Host part of every URL; each request's own baseUrl is appended to it.
     */
    abstract val baseUrl: String

    /**
     * Full address of a request: this API's host followed by the request's own path.
     */
    protected val Request.url: String
        get() = this@BaseApi.baseUrl + baseUrl

    /**
     * Blocking call; additional parameters and the JSON body are encoded together.
     */
    protected fun executeRequest(request: Request): Response {
        // Each additional parameter becomes a JSON string, so merchant_id 42 becomes "42". Body
        // keys come later in the map sum and replace same-named parameters.
        val params = JsonObject(
            request.additionalParameters.mapValues { JsonPrimitive(it.value.toString()) } + request.bodyJson
        )
        val encoded = request.encoding.encode(params, serializer)
        val url = request.url.toHttpUrl().newBuilder()
            .apply { encoded.parameters.forEach { (key, value) -> addQueryParameter(key, value) } }
            .build()
        // OkHttp rejects POST without a body, so an empty body is sent. GET sends none.
        val body = encoded.body ?: if (request.method == RestMethod.POST) ByteArray(0).toRequestBody() else null
        val httpRequest = okhttp3.Request.Builder()
            .url(url)
            .method(request.method.name, body)
            .build()
        // Blocks the thread and throws IOException on transport failure. HTTP error codes come
        // back as a normal response.
        return client.newCall(httpRequest).execute()
    }

    /**
     * Null when the response has no request id header.
     */
    protected fun requestId(response: Response): String? = response.header(Header.RequestId.value)
}
