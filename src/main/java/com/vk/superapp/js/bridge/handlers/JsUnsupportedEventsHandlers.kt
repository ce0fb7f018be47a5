/*
 * Answers the page's scroll call with a failure event instead of acting on it: an
 * unsupported-platform client error is wrapped under "data", tagged VKWebAppScrollFailed and
 * dispatched.
 */
package com.vk.superapp.js.bridge.handlers

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vk.superapp.js.bridge.Responses

internal interface JsUnsupportedEventsHandlers : JsBaseHandlers {
    /**
     * Callable from page JavaScript; the data argument is ignored.
     */
    @JavascriptInterface
    fun VKWebAppScroll(data: String?) {
        val reason = Responses.ReasonUnsupportedPlatform()
        val errorData = Responses.ClientError.ErrorData.ReasonUnsupportedPlatformValue(reason)
        val output = Responses.ClientError(errorData = errorData)
        val jsonElement = Gson().toJsonTree(output)
        val jsonObject = JsonObject().apply {
            add("data", jsonElement)
            addProperty("type", "VKWebAppScrollFailed")
        }
        val json = jsonObject.toString()
        dispatchEvent(json)
    }
}
