package ru.telbevia.domain.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject

class MenuFiltersDeserializer : KSerializer<Map<String, String>> {
  override val descriptor: SerialDescriptor =
    mapSerialDescriptor(String.serializer().descriptor, String.serializer().descriptor)

  /**
   * Decodes a JSON object of string to string. Null, a non-object value, or any entry that fails
   * to decode gives an empty map.
   */
  override fun deserialize(decoder: Decoder): Map<String, String> {
    require(decoder is JsonDecoder)
    return if (decoder.decodeNotNullMark()) {
      try {
        val element = decoder.decodeJsonElement()
        // Arrays and primitives are not errors here; they fall through to the empty map.
        if (element is JsonObject) {
          decoder.json.decodeFromJsonElement(
            MapSerializer(String.serializer(), String.serializer()),
            element
          )
        } else {
          mapOf()
        }
      } catch (e: Exception) {
        mapOf()
      }
    } else {
      mapOf()
    }
  }

  override fun serialize(encoder: Encoder, value: Map<String, String>) {
    require(encoder is JsonEncoder)
    encoder.encodeSerializableValue(MapSerializer(String.serializer(), String.serializer()), value)
  }
}
