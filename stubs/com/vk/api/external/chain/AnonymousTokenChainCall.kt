// Stand-in for com.vk.api.external.chain.AnonymousTokenChainCall of the VK Android SDK, which the
// repo does not carry: would fetch an anonymous token before the call; with no VK server here it
// runs the wrapped chain as it is.
package com.vk.api.external.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall

class AnonymousTokenChainCall<T>(manager: VKApiManager, private val retryCount: Int, private val chain: ChainCall<T>) :
    ChainCall<T>(manager) {
    override fun a(args: ChainArgs): T = chain.a(args)
}
