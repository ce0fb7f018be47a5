/*
 * Jackson deserializer for a filters value that may arrive as a JSON object or an array: an object
 * is returned as a string map, an array as null, anything else fails parsing.
 */
package ru.telbevia.domain.models.data

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class MenuFiltersDeserializer : JsonDeserializer<Any>() {
    override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): HashMap<String, String>? {
        // Untyped reading gives ArrayList for arrays and LinkedHashMap, a HashMap subclass, for
        // objects, so even an empty array yields null.
        return when (val o: Any? = p?.readValueAs(Any::class.java)) {
            is ArrayList<*> -> null
            is HashMap<*, *> -> o as HashMap<String, String>
            else -> throw JsonParseException(p, "Unsupported data type for query: " + o?.javaClass?.name)
        }
    }
}
