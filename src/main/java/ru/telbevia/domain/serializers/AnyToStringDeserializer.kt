package ru.telbevia.domain.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads only the first inner array of a nested JSON array, e.g. [["a","b"],["c"]] gives ["a","b"].
 */
class AnyToStringDeserializer : KSerializer<ArrayList<String>> {
  override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)

  override fun deserialize(decoder: Decoder): ArrayList<String> {
    require(decoder is JsonDecoder)
    return if (decoder.decodeNotNullMark()) {
      val jsonElement = decoder.decodeJsonElement()
      // Null, a non-array value or an empty array yields an empty list.
      if (jsonElement is JsonArray && jsonElement.isNotEmpty()) {
        try {
          // If the first element is not an array, or holds an object or array, the whole result is
          // empty rather than partial.
          ArrayList(jsonElement.first().jsonArray.map { content ->
            content.jsonPrimitive.content
          })
        } catch (e: Exception) {
          ArrayList()
        }
      } else {
        ArrayList()
      }
    } else {
      ArrayList()
    }
  }

  override fun serialize(encoder: Encoder, value: ArrayList<String>) {
    require(encoder is JsonEncoder)
    encoder.encodeJsonElement(
      JsonArray(
        listOf(JsonArray(value.map { JsonPrimitive(it) }))
      )
    )
  }
}
