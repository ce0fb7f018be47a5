/*
 * Reads payload.silentModeStatus from the message and passes it to the view's setSilentMode. A
 * missing presenter, null data, an absent key or malformed JSON leaves silent mode unchanged, and
 * no event is sent back.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import org.json.JSONException
import org.json.JSONObject

internal class JsSilentModeBridgeDelegate(
    private val bridge: JsVkBrowserCoreBridge
) {

    fun handleSilentModeStatus(data: String?) {
        val presenter = bridge.presenter ?: return
        val safeData = data ?: return
        try {
            val jsonObject = JSONObject(safeData).getJSONObject("payload")
            val silentModeStatusBoolean = if (jsonObject.has("silentModeStatus")) {
                // getBoolean throws JSONException for non-boolean values, and that exception is
                // swallowed below.
                jsonObject.getBoolean("silentModeStatus")
            } else {
                null
            }
            silentModeStatusBoolean?.also {
                presenter.view.setSilentMode(it)
            }
        } catch (ignored: JSONException) {
            // ignore
        }
    }

}
