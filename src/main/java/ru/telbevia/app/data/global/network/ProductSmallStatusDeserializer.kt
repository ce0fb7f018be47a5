/*
 * Converts Status to and from JSON, accepting either an object with isAvailable and text or a bare
 * string. Decoding reads the raw JsonElement and falls back to the string form when it is not an
 * object, while encoding always writes the object form.
 */
package ru.telbevia.app.data.global.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel.Status
import ru.telbevia.app.presentation.utills.extension.orFalse

class ProductSmallStatusDeserializer : KSerializer<Status> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Status") {
            element("isAvailable", Boolean.serializer().descriptor)
            element("text", String.serializer().descriptor)
        }

    /**
     * Example: {"isAvailable":true,"text":"In stock"} gives (true, "In stock"). A missing or
     * non-boolean isAvailable becomes false and missing text becomes empty. A plain string "In
     * stock" fails .jsonObject and lands in the catch as (null, "In stock").
     */
    override fun deserialize(decoder: Decoder): Status {
        // Fails with IllegalArgumentException for non-JSON formats, because the element API needs
        // a JsonDecoder.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()
        return try {
            val isAvailable = element.jsonObject["isAvailable"]?.jsonPrimitive?.booleanOrNull.orFalse()
            val text = element.jsonObject["text"]?.jsonPrimitive?.content.orEmpty()
            Status(
                isAvailable = isAvailable,
                text = text
            )
        } catch (e: Exception) {
            // Status sent as a plain string instead of an object
            Status(
                isAvailable = null,
                text = element.jsonPrimitive.content
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Status) {
        require(encoder is JsonEncoder)
        encoder.encodeJsonElement(
            buildJsonObject {
                // A null isAvailable is written as false, so a string-form Status re-encodes as an
                // object with false.
                put("isAvailable", value.isAvailable.orFalse())
                put("text", value.text)
            }
        )
    }

    companion object {
        const val IS_AVAILABLE_FIELD = "isAvailable"
        const val TEXT_FIELD = "text"
    }
}
