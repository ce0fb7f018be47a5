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
import ru.telbevia.domain.models.domain.Profile

class CardDataDeserializer : KSerializer<Map<String, Profile.BonusCard>> {
  override val descriptor: SerialDescriptor =
    mapSerialDescriptor(String.serializer().descriptor, Profile.BonusCard.serializer().descriptor)

  /**
   * Decodes a JSON object of bonus cards keyed by string. Null or a non-object value gives an
   * empty map.
   */
  override fun deserialize(decoder: Decoder): Map<String, Profile.BonusCard> {
    // The raw element must be read first to choose how to decode it, which needs the JSON decoder.
    require(decoder is JsonDecoder)
    return if (decoder.decodeNotNullMark()) {
      try {
        val element = decoder.decodeJsonElement()
        if (element is JsonObject) {
          decoder.json.decodeFromJsonElement(
            MapSerializer(String.serializer(), Profile.BonusCard.serializer()),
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

  override fun serialize(encoder: Encoder, value: Map<String, Profile.BonusCard>) {
    require(encoder is JsonEncoder)
    encoder.encodeSerializableValue(
      MapSerializer(String.serializer(), Profile.BonusCard.serializer()),
      value
    )
  }
}
