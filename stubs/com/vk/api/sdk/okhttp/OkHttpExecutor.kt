// Stand-in for com.vk.api.sdk.okhttp.OkHttpExecutor of the VK Android SDK core, whose published
// build has no members under the names called here: sends the API's HTTP requests and keeps the
// access token. Only the members the carried code calls, under the names it calls them (i: the
// token, "" without one; j: set it; h: send a request; x: the answer's body; client: its
// OkHttp client).
package com.vk.api.sdk.okhttp

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class OkHttpExecutor(val config: OkHttpExecutorConfig) {
    @Volatile
    private var accessToken: String? = null

    val client: OkHttpClient by lazy { OkHttpClient() }

    fun i(): String = accessToken ?: ""

    fun j(accessToken: String?) {
        this.accessToken = accessToken
    }

    fun h(request: Request): Response = client.newCall(request).execute()

    fun x(response: Response): String? = response.body?.string()
}
