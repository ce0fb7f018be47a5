package com.yandex.pay.widgets.common.network.api

/**
 * Base URL that a request's path is resolved against.
 */
internal data class NetworkUrl(val url: String)
