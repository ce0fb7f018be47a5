/*
 * OkHttp interceptor that copies each outgoing request, adds the service token header and then
 * passes the copy down the chain.
 */
package com.yandex.pay.data.network.common.interceptors

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.models.trust.ServiceToken
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the service token to each request
 */
class ServiceTokenInterceptor(private val token: ServiceToken) : Interceptor {

    /**
     * addHeader appends, so an existing same-named header stays too.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader(Header.ServiceToken.value, token.value)
            .build()

        return chain.proceed(request)
    }
}
