/*
 * Serializes a FinancialAmount as a single string primitive holding its decimal text.
 * Deserializing parses that text back through toFinancialAmount.
 */
package com.yandex.pay.core.finances

import com.yandex.pay.core.finances.builders.toFinancialAmount
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class FinancialAmountSerializer : KSerializer<FinancialAmount> {

    /**
     * Declared as a STRING primitive so formats such as JSON emit a quoted string, which keeps
     * full decimal precision instead of turning the amount into a floating-point number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("amount", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FinancialAmount =
        decoder.decodeString().toFinancialAmount()

    override fun serialize(encoder: Encoder, value: FinancialAmount) =
        encoder.encodeString(value.toString())
}
