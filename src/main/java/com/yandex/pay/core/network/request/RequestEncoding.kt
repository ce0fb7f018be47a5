package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

interface RequestEncoding {
    /**
     * Encode request parameters from [JsonObject].
     * @param params [JsonObject].
     * @param serializer [Serializer].
     * @return encoded request parameters.
     */
    fun encode(params: JsonObject, serializer: Serializer): EncodedRequestParameters

    /**
     * HTTP query request encoding.
     * Can be useful for HTTP GET method.
     */
    data object Query : RequestEncoding {
        override fun encode(
            params: JsonObject,
            serializer: Serializer,
        ): EncodedRequestParameters {
            // Every value must be a JSON primitive, otherwise this throws
            // IllegalArgumentException; strings come unquoted, e.g. 5 becomes "5".
            val array = params.mapValues { it.value.jsonPrimitive.content }
            // Body stays null for query encoding.
            return EncodedRequestParameters(parameters = array)
        }
    }
}
