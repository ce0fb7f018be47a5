/*
 * Converts JSON read through a Gson JsonReader into a typed result; it has a single method, so a
 * lambda can implement it.
 */
package com.vk.common.api.generated

import com.google.gson.stream.JsonReader

fun interface ApiResponseParser<T> {
    fun parse(jsonReader: JsonReader): T
}
