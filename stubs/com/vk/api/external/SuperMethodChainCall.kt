// Stand-in for com.vk.api.external.SuperMethodChainCall of the VK Android SDK, which the repo does
// not carry: runs one method call on the anonymous executor. There is no VK server here, so the
// call ends in a network error.
package com.vk.api.external

import com.vk.api.external.okhttp.AnonymousOkHttpMethodCall
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.VKApiExecutionException

class SuperMethodChainCall<T>(
    manager: VKApiManager,
    private val executor: AnonymousOkHttpExecutor,
    private val call: AnonymousOkHttpMethodCall,
    private val deviceId: String,
    private val lang: String,
    private val parser: VKApiJSONResponseParser<T>?
) : ChainCall<T>(manager) {
    override fun a(args: ChainArgs): T =
        throw VKApiExecutionException(-1, call.method, false, "no VK server")
}
