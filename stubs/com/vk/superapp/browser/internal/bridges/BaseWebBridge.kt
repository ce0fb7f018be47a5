// Stand-in for com.vk.superapp.browser.internal.bridges.BaseWebBridge of VK SuperApp Kit, which the
// repo does not carry: the base of the JavaScript bridge a mini app's page calls (VK Bridge). Mini
// apps are not run here, so no page is loaded and nothing is sent back to one; only the members
// the carried code calls.
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONObject

abstract class BaseWebBridge {

    fun getRequestId(event: EventNames): String = ""

    fun getRequestId(method: JsApiMethodType): String = ""

    fun sendErrorEvent(event: EventNames, error: Any) {
    }

    companion object {
        fun createSuccessResult(): JSONObject = JSONObject().put("result", true)

        fun getSuccessResult(): JSONObject = createSuccessResult()

        internal fun defaultErrorCreator(): ErrorCreator? = null
    }
}
