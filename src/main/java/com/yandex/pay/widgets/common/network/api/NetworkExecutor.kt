/*
 * Builds and sends one HTTP call for the widgets network layer. The request's params and JSON body
 * are encoded by its encoding, and its path is appended to the endpoint URL. The call then runs
 * blocking on the IO dispatcher. An IOException from the transport becomes OkHttpCommonException
 * named after the request. HTTP error codes come back as a normal Response for the caller to
 * check.
 */
package com.yandex.pay.widgets.common.network.api

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.serializer.Serializer
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends a [Request] to a [NetworkUrl]; the caller reads and closes the response.
 */
internal class NetworkExecutor(
    private val okHttpClient: OkHttpClient,
    private val serializer: Serializer,
) {
    /**
     * Each param becomes a JSON string. On duplicate keys the body's value wins because it comes
     * later in the map sum.
     */
    suspend fun execute(endpoint: NetworkUrl, request: Request): Response = withContext(Dispatchers.IO) {
        // Params and the JSON body are encoded together, as query parameters or as one body.
        val params = JsonObject(request.params.mapValues { JsonPrimitive(it.value.toString()) } + request.jsonBody)
        val encoded = request.encoding.encode(params, serializer)
        // addPathSegments splits the path on slashes, so a base ending in /api with path v1/info
        // yields .../api/v1/info. The encoded parameters are then appended as query.
        val url = endpoint.url.toHttpUrl().newBuilder()
            .addPathSegments(request.path)
            .apply { encoded.parameters.forEach { (key, value) -> addQueryParameter(key, value) } }
            .build()
        // OkHttp rejects POST without a body, so an empty one is sent; GET sends none.
        val body = encoded.body ?: if (request.method == RestMethod.POST) ByteArray(0).toRequestBody() else null
        val httpRequest = okhttp3.Request.Builder()
            .url(url)
            .method(request.method.name, body)
            .build()
        // Only IOException is wrapped; other exceptions, cancellation included, propagate
        // unchanged.
        try {
            okHttpClient.newCall(httpRequest).execute()
        } catch (e: IOException) {
            throw NetworkException.OkHttpCommonException(request.name, e.message)
        }
    }
}
