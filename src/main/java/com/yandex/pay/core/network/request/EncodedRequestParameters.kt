/*
 * Carries encoded request output: string parameters plus an optional OkHttp request body.
 */
package com.yandex.pay.core.network.request

import okhttp3.RequestBody

data class EncodedRequestParameters(
    val parameters: Map<String, String> = emptyMap(),
    val body: RequestBody? = null,
)
