/*
 * Serializes a Joda DateTime as a JSON string and parses it back, so Gson can read the values it
 * writes. Writing and reading use the same ISO 8601 text, including the zone offset.
 */
package xyz.dramenia.ui

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime

/**
 * Writes a DateTime as its ISO 8601 text and reads it back from that text.
 */
internal class DateTimeAdapter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
    override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.toString())

    /**
     * A JSON value that is not a string, or text that is not ISO 8601, makes asString or parse
     * throw out of this deserializer.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime =
        DateTime.parse(json.asString)
}
