/*
 * Retries a request once on a refreshed vk host when it fails with UnknownHostException while the
 * network is available. The host comes from ActualVkHostProvider and is set on a copy of the
 * request. Any failure of that second attempt reaches the caller, and other exceptions are not
 * caught.
 */
package com.vk.superapp.api.interceptor

import com.vk.core.utils.newtork.NetworkManager
import com.vk.superapp.api.host.ActualVkHostProvider
import com.vk.superapp.core.utils.WebLogger
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor, отвечающий за повторный запрос с актуальным vk-хостом, если не удалость первичное получить почему-либо.
 */
public class ActualVkHostFallbackInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (ex: UnknownHostException) {
            // Without a network, the failed lookup is not a host problem, so the original
            // exception is rethrown.
            if (!NetworkManager.isNetworkAvailable()) {
                //no internet ex
                throw ex
            }
            val newHostResponse = try {
                val actualHost = ActualVkHostProvider.resolveVkHost(chain)
                val rewrittenRequest = rewriteHost(chain.request(), actualHost)
                chain.proceed(rewrittenRequest)
            } finally {
                WebLogger.logDebug("Error in ${chain.request()}")
            }
            newHostResponse
        }

    }

    private fun rewriteHost(
        request: Request,
        host: String
    ): Request {
        // Only the host changes; scheme, path and query stay as they were.
        val url = request.url.newBuilder()
            .host(host)
            .build()
        val rewrittenRequest = request.newBuilder().url(url).build()
        val oldUrl = request.url
        val newUrl = rewrittenRequest.url
        WebLogger.logDebug("Url changed: $oldUrl -> $newUrl")
        return rewrittenRequest
    }
}
