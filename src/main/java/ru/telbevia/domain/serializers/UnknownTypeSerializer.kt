package ru.telbevia.domain.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Always throws UnknownTypeException in both directions, so a FilteringListSerializer drops any
 * element decoded with it.
 */
open class UnknownTypeSerializer<T : Any?> : KSerializer<T> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("Nothing")

  /**
   * Returns Nothing, so serialize never completes.
   */
  fun serializeUnknown(encoder: Encoder, value: Any?): Nothing {
    throw UnknownTypeException("unknown type")
  }

  override fun deserialize(decoder: Decoder): T {
    throw UnknownTypeException("unknown type")
  }

  override fun serialize(encoder: Encoder, value: T) {
    serializeUnknown(encoder, value)
  }
}
