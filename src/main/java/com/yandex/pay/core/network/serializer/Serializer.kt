/*
 * Turns response text into a value of the given Kotlin type, and the result may be null.
 */
package com.yandex.pay.core.network.serializer

import kotlin.reflect.KType

interface Serializer {

    fun deserialize(text: String, type: KType): Any?
}
