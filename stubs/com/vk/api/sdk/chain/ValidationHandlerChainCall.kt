// Stand-in for com.vk.api.sdk.chain.ValidationHandlerChainCall of the VK Android SDK core: would
// let the handler answer a captcha or validation error; the stand-in manager has no handler, so
// it runs the wrapped chain as it is.
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager

class ValidationHandlerChainCall<T>(
    manager: VKApiManager,
    private val retryCount: Int,
    private val chain: ChainCall<T>,
    private val handler: Any?
) : ChainCall<T>(manager) {
    override fun a(args: ChainArgs): T = chain.a(args)
}
