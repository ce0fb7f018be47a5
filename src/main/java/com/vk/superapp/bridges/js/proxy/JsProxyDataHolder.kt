/*
 * Declares the store that matches awaited proxy request ids with their responses and keeps the
 * device info string.
 */
package com.vk.superapp.bridges.js.proxy

public interface JsProxyDataHolder {

    public var deviceInfo: String

    public fun addAwaitRequest(requestId: String)

    /**
     * May block the caller until a response arrives, or throw if interrupted.
     */
    @Throws(InterruptedException::class)
    public fun awaitResponse(requestId: String): Pair<String, String>?

    public fun removeAwaitRequest(requestId: String)

    public fun provideResponse(requestId: String, body: String, contentType: String)
}
