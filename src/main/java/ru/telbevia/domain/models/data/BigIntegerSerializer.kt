/*
 * Writes BigInteger as a decimal string, using JSON elements when the format is JSON and a plain
 * string otherwise.
 */
package ru.telbevia.domain.models.data

import java.math.BigInteger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

internal object BigIntegerSerializer : KSerializer<BigInteger> {
    /**
     * The STRING kind tells formats to treat the value as text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.math.BigInteger", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BigInteger {
        return if (decoder is JsonDecoder) {
            // Taking the primitive's content accepts both a bare number and a quoted string, so
            // 123 and "123" both give 123.
            BigInteger(decoder.decodeJsonElement().jsonPrimitive.content)
        } else {
            BigInteger(decoder.decodeString())
        }
    }

    override fun serialize(encoder: Encoder, value: BigInteger) {
        if (encoder is JsonEncoder) {
            // Always writes a quoted string, so digits beyond Long range are kept exactly.
            encoder.encodeJsonElement(JsonPrimitive(value.toString()))
        } else {
            encoder.encodeString(value.toString())
        }
    }
}
