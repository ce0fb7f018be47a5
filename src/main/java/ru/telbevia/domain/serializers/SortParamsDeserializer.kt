package ru.telbevia.domain.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import ru.telbevia.domain.models.domain.SortParams

class SortParamsDeserializer : KSerializer<SortParams> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("SortParams", PrimitiveKind.STRING)

  /**
   * Matches against SortParams.value. A JSON string is compared by its content, anything else by
   * its JSON text, e.g. the number 5 as "5".
   */
  override fun deserialize(decoder: Decoder): SortParams {
    require(decoder is JsonDecoder)
    return if (decoder.decodeNotNullMark()) {
      try {
        val element = decoder.decodeJsonElement()
        (if (element is JsonPrimitive) element.content else element.toString()).let { param ->
          SortParams.values().find { it.value == param }
        } ?: SortParams.POPULAR
      } catch (e: Exception) {
        SortParams.POPULAR
      }
    } else {
      SortParams.POPULAR
    }
  }

  override fun serialize(encoder: Encoder, value: SortParams) {
    require(encoder is JsonEncoder)
    // Writes value.value, the same text deserialize matches, so values round-trip.
    encoder.encodeString(value.value)
  }
}
