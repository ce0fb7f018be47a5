package ru.telbevia.domain.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

/**
 * Decodes a JSON array one element at a time. It drops elements whose serializer throws
 * UnknownTypeException and elements decoded as null.
 */
class FilteringListSerializer<E>(private val elementSerializer: KSerializer<E>) : KSerializer<List<E>> {
  private val listSerializer = ListSerializer(elementSerializer)
  override val descriptor: SerialDescriptor = listSerializer.descriptor

  override fun deserialize(decoder: Decoder): List<E> {
    val jsonDecoder = decoder as JsonDecoder
    val input = jsonDecoder.decodeJsonElement()
    val output = mutableListOf<E>()
    for (element in input.jsonArray) {
      var item: E? = null
      try {
        // Any other exception, or input that is not an array, still fails the whole list.
        item = jsonDecoder.json.decodeFromJsonElement(elementSerializer, element)
      } catch (ignore: UnknownTypeException) {
        // elements of unknown type are skipped
      }
      if (item != null) {
        output += item
      }
    }
    return output
  }

  override fun serialize(encoder: Encoder, value: List<E>) =
    listSerializer.serialize(encoder, value)
}
