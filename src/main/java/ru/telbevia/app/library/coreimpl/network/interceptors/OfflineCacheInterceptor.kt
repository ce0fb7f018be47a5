/*
 * Forces cache-only answers for GET requests while NetworkChecking sees no internet-capable
 * network. Other methods, and every request made while online, pass on unchanged.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network, GET requests are answered from the cache (up to a week old).
 */
class OfflineCacheInterceptor(context: Context) : Interceptor {

    private val networkChecking = NetworkChecking(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With onlyIfCached OkHttp does not touch the network; if nothing usable is cached it
        // returns a 504 response instead of throwing. maxStale admits entries past their
        // freshness.
        if (request.method == "GET" && !networkChecking.isNetworkAvailable()) {
            val cacheControl = CacheControl.Builder()
                .onlyIfCached()
                .maxStale(7, TimeUnit.DAYS)
                .build()
            request = request.newBuilder()
                .cacheControl(cacheControl)
                .build()
        }
        return chain.proceed(request)
    }
}
