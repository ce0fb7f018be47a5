package com.vk.superapp.api.core

import android.content.Context
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.auth.VKAccessTokenProvider
import com.vk.core.apps.BuildInfo
import com.vk.superapp.api.BaseLoader
import com.vk.superapp.api.host.SuperappVkHost
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.ApiProvider
import com.vk.superapp.core.vendor.SuperappDeviceIdProvider
import okhttp3.HttpUrl

/**
 * A singleton object that provides core functionality for the Superapp API
 */
object SuperappApiCore {
    /**
     * The configuration for the Superapp API
     */
    private lateinit var config: SuperappConfig

    /**
     * Lazily initialized API provider
     */
    private val apiProvider: ApiProvider by lazy { config.c() }
    
    /**
     * Lazily initialized API manager
     */
    val apiManager: VKApiManager by lazy { apiProvider.a() }
    
    /**
     * Lazily initialized access token provider
     */
    val accessTokenProvider: VKAccessTokenProvider? by lazy {
        // This is read once, on first access. A provider set on the API config afterwards is not
        // picked up here.
        apiManager.l().f().value
    }
    
    /**
     * Lazily initialized VK API configuration
     */
    val apiConfig: VKApiConfig by lazy { apiManager.l() }
    
    /**
     * The token is checked each time the lambda is invoked, not once when the object is created.
     */
    private val hasAccessTokenProvider: () -> Boolean = {
        hasAccessToken()
    }

    /**
     * Sets the configuration for the Superapp API
     * @param config The configuration to use
     */
    fun init(config: SuperappConfig) {
        // This must run before any member that reads config, or the lateinit access throws.
        // Calling it again later does not refresh values the lazy properties have already built
        // from the earlier config.
        this.config = config
    }
    
    /**
     * Checks if the API has an access token
     * @return true if the access token is not empty, false otherwise
     */
    fun hasAccessToken(): Boolean = apiManager.n().i().isNotEmpty()
    
    /**
     * Checks if debug mode is enabled
     * @return true if debug mode is enabled, false otherwise
     */
    val isDebugEnabled: Boolean get() = config.g().n()
    
    /**
     * Lazily initialized VK host
     */
    private val vkHost: SuperappVkHost by lazy { 
        // The host is built on first use from the config's context, so setHost, addHostListener
        // and vkHostName also need init to have run first.
        SuperappVkHost(config.d())
    }

    /**
     * Sets the host for the Superapp API
     * @param host The host to set
     */
    fun setHost(host: String) {
        vkHost.setHost(host)
    }

    /**
     * Adds a listener for host changes
     * @param listener The listener to add
     */
    fun addHostListener(listener: (String) -> Unit) {
        vkHost.addListener(listener)
    }

    /**
     * The debug configuration for the Superapp API
     */
    val debug: SuperappConfig.DebugConfig get() = config.g()

    /**
     * The base host
     */
    val apiHost: HttpUrl get() = config.a().b()

    /**
     * The API version
     */
    val apiVersion: Int get() = apiConfig.i()

    /**
     * The API token
     */
    val apiToken: String get() = apiConfig.j()

    /**
     * The language code, or the default one when none is set
     */
    val language: String
        get() = apiConfig.m().invoke().takeIf { it.isNotEmpty() } ?: VKApiConfig.D.b()

    /**
     * The user agent string
     */
    val userAgent: String get() = config.g().d().invoke()

    /**
     * The application context
     */
    val context: Context get() = config.d()

    /**
     * Checks if debug mode is allowed
     */
    val isDebugAllowed: Boolean get() = config.g().e()

    /**
     * The API realm
     */
    val apiRealm: String get() = apiConfig.o().value

    /**
     * The executor provider
     */
    val executorProvider: SuperappConfig.ExecutorProvider get() = config.h()

    /**
     * The device ID
     */
    val deviceId: String? get() = apiConfig.r().value

    /**
     * The base host URL
     */
    val baseHost: String get() = config.g().g().invoke()

    /**
     * The authentication host URL
     */
    val authHost: String get() = config.g().h().invoke()

    /**
     * The application name
     */
    val appName: String get() = config.j()

    /**
     * The device name; the config value is read but null is always returned
     */
    val deviceName: String?
        get() {
            config.k()
            return null
        }

    /**
     * The package name of the application
     */
    val packageName: String get() = config.g().m().invoke()

    /**
     * The current VK host name
     */
    val vkHostName: String get() = vkHost.host

    /**
     * Lazily initialized base loader
     */
    private val baseLoader: BaseLoader by lazy { BaseLoader { apiManager.n().client } }

    /**
     * The list of device ID providers
     */
    val deviceIdProviders: List<SuperappDeviceIdProvider> get() = config.l().deviceIdProviders

    val isDebugBuild: Boolean get() = BuildInfo.g() && !BuildInfo.e()

    /**
     * Sets the access token for API requests
     * @param accessToken The access token to set
     */
    fun setAccessToken(accessToken: String?) {
        apiManager.s(accessToken)
    }
}
