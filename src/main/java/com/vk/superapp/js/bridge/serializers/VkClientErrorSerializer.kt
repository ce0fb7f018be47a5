/*
 * Gson serializer that turns a ClientError into a flat object with error_type, request_id and the
 * unwrapped error_data.
 */
package com.vk.superapp.js.bridge.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.superapp.js.bridge.Responses
import java.lang.reflect.Type

internal object VkClientErrorSerializer : JsonSerializer<Responses.ClientError> {

    private var gson: Gson = GsonBuilder().create()

    override fun serialize(
        src: Responses.ClientError,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val json = JsonObject().also { j ->
            j.addProperty("error_type", src.errorType)
            j.addProperty("request_id", src.requestId)
            // Serializes errorData with a plain Gson; asJsonObject throws if the result is not a
            // JSON object.
            val dataJson = gson.toJsonTree(src.errorData).asJsonObject
            // The error data is wrapped in a single-key object; unwrap its value
            j.add("error_data", dataJson.get(dataJson.keySet().first()))
        }
        return json
    }
}
