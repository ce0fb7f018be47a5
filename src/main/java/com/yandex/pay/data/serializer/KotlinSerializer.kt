/*
 * Turns a JSON string into an object of a type known only at runtime, looking up the
 * kotlinx.serialization serializer for that KType in the Json instance's module.
 */
package com.yandex.pay.data.serializer

import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import kotlin.reflect.KType

internal class KotlinSerializer: Serializer {

    private val json = Json { configureJson() }

    override fun deserialize(string: String, kType: KType): Any? {
        return json.decodeFromString(json.serializersModule.serializer(kType), string)
    }

    private fun JsonBuilder.configureJson() {
        // This setting affects only encoding, so the decode path here does not depend on it.
        encodeDefaults = true
    }
}
