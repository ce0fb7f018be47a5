// Stand-in for com.vk.api.external.call.HttpUrlPostCall of the VK Android SDK, which the repo does
// not carry: a POST to a full URL. Only the members the carried code calls (the body is built
// anew each time it is read).
package com.vk.api.external.call

import okhttp3.RequestBody

class HttpUrlPostCall(
    val url: String,
    val readTimeout: Long = 0L,
    val connectTimeout: Long = 0L,
    val retryCount: Int = 3,
    val shouldLog: Boolean = false,
    val shouldLogHeaders: Boolean = false,
    val headers: List<Header> = emptyList(),
    private val bodyProvider: () -> RequestBody
) {
    val body: RequestBody get() = bodyProvider()

    constructor(
        url: String,
        readTimeout: Long = 0L,
        connectTimeout: Long = 0L,
        shouldLog: Boolean = false,
        shouldLogHeaders: Boolean = false,
        body: RequestBody
    ) : this(url, readTimeout, connectTimeout, shouldLog = shouldLog, shouldLogHeaders = shouldLogHeaders, bodyProvider = { body })

    class Header(val name: String, val value: String)
}
