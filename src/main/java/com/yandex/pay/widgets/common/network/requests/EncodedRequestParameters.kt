package com.yandex.pay.widgets.common.network.requests

import okhttp3.RequestBody

/**
 * Encoded parameters, ready to be set to builder.
 */
data class EncodedRequestParameters(
    val parameters: Map<String, String> = emptyMap(),
    val body: RequestBody? = null,
)
