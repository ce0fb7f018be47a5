/*
 * Decodes a string into a value of the type kType describes.
 */
package com.yandex.pay.widgets.common.network.serializer

import kotlin.reflect.KType

interface Serializer {
    fun <T> deserialize(string: String, kType: KType): T
}
