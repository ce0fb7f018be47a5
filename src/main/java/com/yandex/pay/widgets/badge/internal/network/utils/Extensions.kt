/*
 * Adds every entry of the map as a query parameter to the same builder, in map iteration order,
 * and returns that builder for chaining.
 */
package com.yandex.pay.widgets.badge.internal.network.utils

import okhttp3.HttpUrl

internal fun HttpUrl.Builder.addQueryParameters(
    parameters: Map<String, String>,
): HttpUrl.Builder = this.apply {
    parameters.forEach { addQueryParameter(it.key, it.value) }
}
