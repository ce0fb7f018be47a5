package com.yandex.pay.widgets.common.network.requests

import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.JsonObject

internal abstract class Request {
    abstract val method: RestMethod
    abstract val encoding: RequestEncoding

    /**
     * Names the request in errors; the path unless a request names itself.
     */
    open val name: String
        get() = path
    open val path: String
        get() = description
    open val description: String
        get() = path

    open val params: Map<String, Any>
        get() = emptyMap()
    /**
     * Defaults to an empty object, so Body encoding sends {} and Query encoding adds no
     * parameters.
     */
    open val jsonBody: JsonObject
        get() = JsonObject(emptyMap())
}
