package com.yandex.pay.widgets.common.network.requests

import kotlinx.serialization.json.JsonObject

internal abstract class Request {
    abstract val method: RestMethod
    abstract val encoding: RequestEncoding

    abstract val path: String
    abstract val description: String

    open val params: Map<String, String>
        get() = emptyMap()
    /**
     * Defaults to an empty object, so Body encoding sends {} and Query encoding adds no
     * parameters.
     */
    open val jsonBody: JsonObject
        get() = JsonObject(emptyMap())
}
