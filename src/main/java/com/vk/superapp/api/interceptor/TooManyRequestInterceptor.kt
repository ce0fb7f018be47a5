/*
 * Calls the backoff with the configured limits before API requests, then passes every request on
 * unchanged.
 */
package com.vk.superapp.api.interceptor

import com.vk.api.sdk.utils.tmr.TooManyRequestLimitBackoff
import com.vk.core.extensions.requestTag
import okhttp3.Interceptor
import okhttp3.Response

public class TooManyRequestInterceptor(
    private val maxRetryCount: Int,
    private val maxRetryTime: Long,
    private val backoff: TooManyRequestLimitBackoff
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Ограничение частоты применяется только к запросам к API
        val isApi = request.requestTag() != null || request.url.pathSegments.getOrNull(0) == "method"
        if (isApi) {
            backoff.a(maxRetryCount, maxRetryTime)
        }
        return chain.proceed(request)
    }
}
