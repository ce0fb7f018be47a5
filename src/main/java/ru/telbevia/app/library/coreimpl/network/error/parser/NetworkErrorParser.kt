/*
 * Decodes an error body into a nullable ApiError. It gives null for null input, a JSON null, or
 * any decoding exception.
 */
package ru.telbevia.app.library.coreimpl.network.error.parser

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.telbevia.app.library.coreimpl.network.error.ApiError

internal class NetworkErrorParser {

    fun parse(response: String?) = try {
        response?.let { Json.decodeFromString(ApiError.serializer().nullable, it) }
    } catch (e: Exception) {
        null
    }
}
