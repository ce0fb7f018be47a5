package com.yandex.pay.widgets.common.network.serializer

import kotlin.reflect.KType
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer

internal class SerializerImpl : Serializer {

    /**
     * Only encodeDefaults is changed, so decoding still fails on keys the target type lacks.
     */
    private val json: StringFormat = Json { configureJson() }

    override fun deserialize(string: String, kType: KType): Any? {
        // The serializer is looked up at runtime from kType, and this throws if the string does
        // not fit that type.
        return json.decodeFromString(json.serializersModule.serializer(kType), string)
    }

    private fun JsonBuilder.configureJson() {
        encodeDefaults = true
    }
}
