/*
 * Handles the story box bridge call by building WebStoryBoxData from the parsed box, the
 * presenter's group and app ids, and the request id. The view gets the first chance to show it. If
 * the view declines, uiRouterBridge opens it instead. A success event is sent only on the view
 * path, and the router path sends only a failure.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.story.WebStoryBox
import com.vk.superapp.bridges.dto.WebStoryBoxData
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.disposeWith
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class JsStoryBoxBridgeDelegate(
    private val bridge: JsVkBrowserCoreBridge
) {

    fun showStoryBox(data: String?) {
        // Without a presenter the call does nothing and sends no event.
        bridge.presenter?.let { presenter ->
            if (bridge.isMethodDisabled(JsApiMethodType.SHOW_STORY_BOX)) return@let

            if (!bridge.checkData(JsApiMethodType.SHOW_STORY_BOX, data)) {
                return@let
            }
            // A null that passes checkData is reported as MISSING_PARAMS.
            if (data == null) {
                bridge.sendEventFailed(JsApiMethodType.SHOW_STORY_BOX, VkAppsErrors.Client.MISSING_PARAMS)
                return@let
            }

            try {
                val jsonObject = JSONObject(data)
                // Gives an empty string when "request_id" is absent.
                val requestId = jsonObject.optString("request_id")
                val bubble = WebStoryBox.parse(jsonObject)
                val data = WebStoryBoxData(
                    box = bubble,
                    groupId = presenter.groupId,
                    appId = presenter.appId,
                    requestId = requestId
                )

                // A true result means the view handled the box itself.
                if (presenter.view.showStoryBox(data)) {
                    bridge.sendEventSuccess(JsApiMethodType.SHOW_STORY_BOX, BaseWebBridge.createSuccessResult())
                } else {
                    val uiRouterBridgeResult = uiRouterBridge.openStoryBox(
                        jsonObject,
                        data
                    )

                    // Failure is reported unless the story box was opened and the event was tracked
                    var trackResult: Unit? = null
                    if (uiRouterBridgeResult != null && uiRouterBridgeResult.disposeWith(presenter.view) != null) {
                        // A null bridgeAnalytics yields null through the safe call, the same as an
                        // exception caught by runCatching.
                        trackResult = runCatching {
                            presenter.bridgeAnalytics?.trackBridgeEvent(JsApiMethodType.SHOW_STORY_BOX.methodName, null)
                        }.getOrNull()
                    }
                    if (trackResult == null) {
                        bridge.sendEventFailed(JsApiMethodType.SHOW_STORY_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                    }
                }

            } catch (ex: JSONException) {
                // Only JSONException is routed to handleError here, for example when
                // WebStoryBox.parse rejects the payload.
                bridge.handleError(JsApiMethodType.SHOW_STORY_BOX, ex)
            }
        }
    }

}
