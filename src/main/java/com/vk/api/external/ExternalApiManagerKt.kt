/*
 * Wraps a ChainCall in retry, validation and token refresh layers, then runs it through the
 * manager's i(). Retry and validation layers are added only when retryCount is nonzero.
 */
@file:JvmName("ExternalApiManagerKt")

package com.vk.api.external

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.external.chain.AccessTokenRefreshChainCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.ErrorRetryChainCall
import com.vk.api.sdk.chain.ValidationHandlerChainCall
import kotlin.math.max

fun <T> VKApiManager.executeWithRetry(call: HttpUrlPostCall, chainCall: ChainCall<T>, withAccessTokenRefreshChainCall: Boolean = true): T {
    var chainCall: ChainCall<T> = chainCall
    if (call.retryCount != 0) chainCall = ErrorRetryChainCall(this, call.retryCount, chainCall)
    if (call.retryCount != 0) chainCall = ValidationHandlerChainCall(this, call.retryCount, chainCall, this.r())
    // The token refresh layer is always outermost. max keeps its count at least 1, so a retryCount
    // of 0 gives 1 and 3 gives 3.
    if (withAccessTokenRefreshChainCall) chainCall = AccessTokenRefreshChainCall(this, chainCall, max(call.retryCount, 1))
    return this.i(chainCall)
}
