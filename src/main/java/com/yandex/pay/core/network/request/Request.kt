package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.JsonObject

abstract class Request(configure: (Configuration.() -> Unit)? = null) {

    private val configuration = Configuration()

    init {
        // Runs after configuration is created, so the lambda overrides its defaults.
        configure?.invoke(configuration)
    }

    /**
     * Defines request HTTP method.
     */
    abstract fun getMethod(): RestMethod

    open fun getAdditionalParameters(): Map<String, Any> = emptyMap()

    /**
     * Empty by default; Query encoding then yields no parameters.
     */
    open fun getBodyJson(): JsonObject = JsonObject(emptyMap())

    abstract fun getEncoding(): RequestEncoding

    abstract fun getPath(): String

    abstract fun getBaseUrl(): String

    inner class Configuration {
        var enabled: Boolean = true
            set(value) {
                field = value
            }
    }
}
