// Stand-in for com.vk.superapp.api.chain.auth.WebAuthHttpUrlChainCall of VK SuperApp Kit, which the
// repo does not carry: the link of a call's chain that posts a sign-in call to VK's OAuth host and
// reads its answer. No VK server here, so the call ends in a network error.
package com.vk.superapp.api.chain.auth

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.core.api.models.WebAuthAnswer

class WebAuthHttpUrlChainCall(
    manager: VKApiManager,
    private val call: HttpUrlPostCall,
    private val accessTokenParameterName: String
) : ChainCall<WebAuthAnswer>(manager) {
    override fun a(args: ChainArgs): WebAuthAnswer = throw VKApiExecutionException(-1, call.url, false, "no VK server")
}
