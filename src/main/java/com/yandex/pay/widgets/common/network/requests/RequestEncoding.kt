/*
 * Turns a JSON object of request parameters into EncodedRequestParameters, either as string query
 * pairs (Query) or as one JSON body (Body), leaving the other field at its default.
 */
package com.yandex.pay.widgets.common.network.requests

import com.yandex.pay.widgets.common.network.serializer.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal sealed interface RequestEncoding {
    fun encode(params: JsonObject, serializer: Serializer): EncodedRequestParameters

    data object Query : RequestEncoding {
        override fun encode(params: JsonObject, serializer: Serializer): EncodedRequestParameters {
            // Primitives use their raw content, so {"id":"a","n":1} gives id=a and n=1; nested
            // arrays or objects are sent as their JSON text.
            val parameters = params.mapValues { (_, value) ->
                if (value is JsonPrimitive) {
                    value.content
                } else {
                    value.toString()
                }
            }

            return EncodedRequestParameters(parameters = parameters)
        }
    }

    data object Body : RequestEncoding {
        override fun encode(params: JsonObject, serializer: Serializer): EncodedRequestParameters {
            // The whole object becomes JSON text with an application/json content type, and
            // parameters stay empty.
            val body = params.toString().toRequestBody(
                contentType = "application/json".toMediaTypeOrNull(),
            )

            return EncodedRequestParameters(body = body)
        }
    }
}
