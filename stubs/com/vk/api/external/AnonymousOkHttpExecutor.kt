// Stand-in for com.vk.api.external.AnonymousOkHttpExecutor of the VK Android SDK, which the repo
// does not carry: the executor for calls without a user token. Only the members the carried code
// calls (SuperMethodResponse: the answer's body, headers, code and final URL).
package com.vk.api.external

import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import okhttp3.Headers

open class AnonymousOkHttpExecutor(config: OkHttpExecutorConfig) : OkHttpExecutor(config) {

    class SuperMethodResponse(val body: String?, val headers: Headers, val code: Int, val url: String)
}
