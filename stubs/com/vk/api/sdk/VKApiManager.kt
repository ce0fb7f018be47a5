// Stand-in for com.vk.api.sdk.VKApiManager of the VK Android SDK core, whose published build has
// no members under the names called here: runs method calls through its chain. There is no VK
// server here, so every call ends in a network error. Only the members the carried code calls,
// under the names it calls them (l: config, n: executor, s: set the token, a: the call's chain,
// x: the wrapped chain, r: the validation handler, none here, i: run a chain, f: run a call, h: run
// a form POST outside the API's methods).
package com.vk.api.sdk

import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig

open class VKApiManager(private val config: VKApiConfig) {

    private val executor by lazy { OkHttpExecutor(OkHttpExecutorConfig(config)) }

    fun l(): VKApiConfig = config

    open fun n(): OkHttpExecutor = executor

    fun r(): Any? = null

    fun s(accessToken: String?) {
        n().j(accessToken)
    }

    open fun <T> a(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): ChainCall<T> =
        object : ChainCall<T>(this) {
            override fun a(args: ChainArgs): T =
                throw VKApiExecutionException(-1, call.method, false, "no VK server")
        }

    open fun <T> x(call: VKMethodCall, chainCall: ChainCall<T>): ChainCall<T> = chainCall

    fun <T> i(chainCall: ChainCall<T>): T = chainCall.a(ChainArgs())

    fun <T> f(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): T = i(x(call, a(call, parser)))

    fun <T> h(call: VKHttpPostCall, parser: (org.json.JSONObject) -> T): T =
        throw VKApiExecutionException(-1, call.url, false, "no VK server")

    /** Run a form POST outside the API's methods with a progress listener (e): no VK server, a network error. */
    fun <T> e(call: VKHttpPostCall, progressListener: VKApiProgressListener?, parser: (org.json.JSONObject) -> T): T =
        throw VKApiExecutionException(-1, call.url, false, "no VK server")
}
