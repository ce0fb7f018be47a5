package com.yandex.pay.core.utils.ext

/**
 * Method for map put operation that not consume null values.
 */
internal fun <K, V : Any> MutableMap<K, V>.putIfNotNull(
    key: K,
    value: V?
) {
    // A null value leaves any existing entry for key untouched.
    value?.let { put(key, value) }
}
