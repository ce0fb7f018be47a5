/*
 * Decodes JSON text with kotlinx.serialization, looking up a serializer from the runtime KType on
 * each call.
 */
package com.yandex.pay.widgets.common.network.serializer

import kotlin.reflect.KType
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer

internal class SerializerImpl : Serializer {

    private val json: StringFormat = Json { configureJson() }

    @Suppress("UNCHECKED_CAST")
    override fun <T> deserialize(string: String, kType: KType): T {
        // The cast to T is unchecked, so a mismatch between kType and T surfaces only where the
        // caller uses the result.
        return json.decodeFromString(json.serializersModule.serializer(kType), string) as T
    }

    private fun JsonBuilder.configureJson() {
        encodeDefaults = true
    }
}
