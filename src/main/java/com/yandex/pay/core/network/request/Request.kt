/*
 * Describes one network request through abstract method, path, base URL and encoding, with a JSON
 * body and extra parameters that default to empty. An optional constructor lambda edits a
 * per-instance Configuration.
 */
package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.JsonObject

abstract class Request(configure: (Configuration.() -> Unit)? = null) {

    private val configuration = Configuration()

    init {
        // Runs inside the base constructor, so subclass properties are not yet initialized when
        // the lambda executes.
        configure?.invoke(configuration)
    }

    /**
     * Defines request HTTP method.
     */
    abstract val method: RestMethod

    open val additionalParameters: Map<String, Any> get() = emptyMap()

    open val bodyJson: JsonObject get() = JsonObject(emptyMap())

    abstract val encoding: RequestEncoding

    abstract val path: String

    abstract val baseUrl: String

    inner class Configuration {
        var enabled: Boolean = true
            set(value) {
                field = value
            }

        /**
         * disabled(true) sets enabled to false, and disabled(false) sets it back to true.
         */
        fun disabled(value: Boolean) {
            enabled = !value
        }
    }
}
