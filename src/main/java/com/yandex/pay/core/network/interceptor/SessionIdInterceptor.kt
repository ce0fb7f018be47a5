/*
 * OkHttp interceptor that copies each outgoing request, adds the session id header and passes the
 * copy down the chain.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.models.session.SessionId
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session id to each request
 */
class SessionIdInterceptor(private val id: SessionId) : Interceptor {

    /**
     * addHeader appends, so an existing same-named header stays too.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader(Header.SessionId.value, id.value)
            .build()

        return chain.proceed(request)
    }
}
