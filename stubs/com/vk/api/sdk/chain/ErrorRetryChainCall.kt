// Stand-in for com.vk.api.sdk.chain.ErrorRetryChainCall of the VK Android SDK core: runs the
// wrapped chain again after a network error, at most retryCount times in all.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import java.io.IOException

class ErrorRetryChainCall<T>(manager: VKApiManager, private val retryCount: Int, private val chain: ChainCall<T>) :
    ChainCall<T>(manager) {
    override fun a(args: ChainArgs): T {
        repeat(retryCount - 1) {
            try {
                return chain.a(args)
            } catch (e: IOException) {
            }
        }
        return chain.a(args)
    }
}
