// Stand-in for com.vk.superapp.core.SuperappConfig of VK SuperApp Kit, which no registry serves.
// Only the members the app and its carried code call, under the names the carried code calls them
// (a: the API host, c: the API provider, d: the context, g: debug settings, h: executors, j: the
// app's name, k: the device's name, l: the vendor config).
package com.vk.superapp.core

import android.content.Context
import com.vk.superapp.core.api.ApiProvider
import com.vk.superapp.core.vendor.SuperappVendorConfig
import okhttp3.HttpUrl
import java.util.concurrent.ExecutorService

class SuperappConfig(
    private val context: Context,
    private val appName: String,
    private val deviceName: String?,
    private val apiHost: ApiHost,
    private val apiProvider: ApiProvider,
    private val debugConfig: DebugConfig,
    private val executorProvider: ExecutorProvider,
    private val vendorConfig: SuperappVendorConfig
) {
    fun a(): ApiHost = apiHost

    fun c(): ApiProvider = apiProvider

    fun d(): Context = context

    fun g(): DebugConfig = debugConfig

    fun h(): ExecutorProvider = executorProvider

    fun j(): String = appName

    fun k(): String? = deviceName

    fun l(): SuperappVendorConfig = vendorConfig

    /** The API's base address (b). */
    class ApiHost(private val url: HttpUrl) {
        fun b(): HttpUrl = url
    }

    /**
     * Debug settings: n debug on, e debug allowed; d user agent, g base host, h auth host and m
     * package name, each read when asked; no timeouts are set for the OAuth host's calls (0: the
     * client's own) and they are not logged.
     */
    class DebugConfig(
        private val debug: Boolean = false,
        private val debugAllowed: Boolean = false,
        private val userAgent: () -> String = { "" },
        private val baseHost: () -> String = { "" },
        private val authHost: () -> String = { "" },
        private val packageName: () -> String = { "" }
    ) {
        fun n(): Boolean = debug

        fun e(): Boolean = debugAllowed

        fun d(): () -> String = userAgent

        fun g(): () -> String = baseHost

        fun h(): () -> String = authHost

        fun m(): () -> String = packageName

        val readTimeout: Long get() = 0L

        val connectTimeout: Long get() = 0L

        val shouldLog: Boolean get() = false

        val shouldLogHeaders: Boolean get() = false
    }

    data class AppInfo(
        val appName: String,
        val appId: String,
        val appVersion: String
    )

    /** Makes the executors the kit runs its work on. */
    interface ExecutorProvider {
        fun createExecutor(
            threadName: String,
            priorityValue: Int = Thread.NORM_PRIORITY,
            keepAliveTimeMs: Long = 0L
        ): ExecutorService

        fun getBaseComputationExecutor(): ExecutorService
    }
}
