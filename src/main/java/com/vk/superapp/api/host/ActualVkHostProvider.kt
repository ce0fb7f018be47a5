/*
 * Keeps a process-wide current and previous vk host and rewrites request hosts from the previous
 * one to the current one. setActualVkHost must run before the other methods, since they read its
 * lateinit fields.
 */
package com.vk.superapp.api.host

import com.vk.superapp.core.utils.WebLogger
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request

internal object ActualVkHostProvider {

    @Volatile
    private lateinit var oldVkHost: String
    @Volatile
    private lateinit var actualVkHost: String
    private lateinit var updateHostListener: (String) -> Unit

    fun setActualVkHost(actualVkHost: String, updateHostListener: (String) -> Unit) {
        this.actualVkHost = actualVkHost
        oldVkHost = actualVkHost
        this.updateHostListener = updateHostListener
    }

    /**
     * Загружает актуальный vk-хост, если хост запроса содержит текущий,
     * и возвращает хост запроса с заменой старого хоста на актуальный.
     */
    @Synchronized
    @Throws(IOException::class)
    fun resolveVkHost(chain: Interceptor.Chain): String {
        val host = chain.request().url.host
        // A host is fetched only while the request host still contains the current host; for
        // example, "api.old.test" with current "old.test" and fetched "new.test" returns
        // "api.new.test".
        if (host.contains(actualVkHost)) {
            val response = chain.proceed(
                Request.Builder()
                    .url("https://vk.ru/domain.txt")
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .get()
                    .build()
            )
            // Only the first line of the body is used, and a null body throws here.
            val newActualHost = response.body!!.string().substringBefore("\n")
            oldVkHost = actualVkHost
            actualVkHost = newActualHost
            updateHostListener.invoke(newActualHost)
            WebLogger.logDebug("Load actual host: $actualVkHost")
        } else {
            WebLogger.logDebug("Use saved actual host: $actualVkHost")
        }
        // If the host contains neither the old nor the current host, it comes back unchanged.
        return host.replace(oldVkHost, actualVkHost)
    }

    @Synchronized
    fun updateActualHost(host: String) {
        // Both fields get the same value, so the replace in resolveVkHost does nothing until the
        // next fetch.
        if (actualVkHost == host) return
        actualVkHost = host
        oldVkHost = host
    }
}
