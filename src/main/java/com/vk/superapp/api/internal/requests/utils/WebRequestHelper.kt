/*
 * Small helpers for web requests: guessing a MIME type from a URL's extension, flattening maps of
 * value lists into single strings, and splitting query strings into key/value pairs.
 */
package com.vk.superapp.api.internal.requests.utils

import android.webkit.MimeTypeMap

object WebRequestHelper {
    fun getMimeType(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // Unknown or missing extensions fall back to text/plain.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "text/plain"
    }

    // Joins each list of values into a single ';'-separated string.
    fun joinListValues(maps: Map<String, List<String>>): Map<String, String> {
        val buffer = StringBuilder()
        val result = HashMap<String, String>()
        for ((key, values) in maps) {
            // One buffer is reused across keys, so it must be cleared first; otherwise values from
            // the previous key would carry over.
            buffer.delete(0, buffer.length)
            if (values.isNotEmpty()) {
                for (v in values) {
                    buffer.append(v).append(';')
                }
            }
            if (buffer.isNotEmpty()) {
                // Drops the trailing ';', so [a, b] gives "a;b", and an empty list maps to an
                // empty string.
                buffer.deleteCharAt(buffer.length - 1)
            }
            result[key] = buffer.toString()
        }
        return result
    }

    // Splits "a=1&b=2" into pairs; a part without '=' maps to an empty value.
    fun parseQueryString(body: String): Map<String, String> =
        body.split("&").map { p ->
            p.split("=").let { if (it.size < 2) Pair(it[0], "") else Pair(it[0], it[1]) }
        }.toMap()

}
