// Stand-in for com.vk.api.external.chain.AccessTokenRefreshChainCall of the VK Android SDK, which
// the repo does not carry: would refresh an expired token and repeat the call; with no VK server
// here it runs the wrapped chain as it is.
package com.vk.api.external.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall

class AccessTokenRefreshChainCall<T>(manager: VKApiManager, private val chain: ChainCall<T>, private val retryCount: Int) :
    ChainCall<T>(manager) {
    override fun a(args: ChainArgs): T = chain.a(args)
}
