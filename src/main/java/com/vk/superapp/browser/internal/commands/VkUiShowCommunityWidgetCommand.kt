/*
 * Shows a community widget preview for a web app. The payload's group, app and widget fields are
 * parsed, then the app-code request and the group request are combined with Observable.zip into
 * one pair. When both succeed, showWidget builds a CommunityWidget from the app JSON, the group
 * name and the parsed fields, and hands it to the UI router. If either request fails,
 * SHOW_COMMUNITY_WIDGET_PREVIEW_BOX fails with INVALID_PARAMS.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.bridges.dto.CommunityWidget
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import io.reactivex.rxjava3.core.Observable
import org.json.JSONException
import org.json.JSONObject

internal class VkUiShowCommunityWidgetCommand : VkUiBaseCommand() {

    override fun execute(data: String?) {
        // All six keys are required. A missing one makes getLong or getString throw JSONException,
        // which is reported as INVALID_PARAMS.
        try {
            val jsonData = JSONObject(data)
            val groupId = jsonData.getLong("group_id")
            val type = jsonData.getString("type")
            val code = jsonData.getString("code")
            val appId = jsonData.getLong("app_id")
            val name = jsonData.getString("app_name")
            val icon = jsonData.getString("app_icon")
            compositeDisposable?.add(
                Observable.zip(
                    apiBridge.app.getAppCode(groupId, appId, code, type),
                    apiBridge.groups.getGroup(groupId),
                    { app: JSONObject, group: WebGroup -> pairResponse(app, group) }
                ).subscribe(
                    { showWidget(name, icon, appId, groupId, code, type, it) },
                    this::onWidgetError,
                )
            )
        } catch (e: JSONException) {
            bridge?.sendEventFailed(
                type = JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
                error = VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

    private fun pairResponse(
        json: JSONObject,
        group: WebGroup
    ): Pair<JSONObject, WebGroup> {
        return json to group
    }

    private fun onWidgetError(error: Throwable) {
        // Request failures use the same INVALID_PARAMS code as a malformed payload, and the
        // throwable itself is not forwarded.
        bridge?.sendEventFailed(
            type = JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
            error = VkAppsErrors.Client.INVALID_PARAMS
        )
    }


    private fun showWidget(
        appName: String,
        appIcon: String,
        appId: Long,
        groupId: Long,
        code: String,
        type: String,
        pair: Pair<JSONObject, WebGroup>
    ) {
        // The app JSON is passed on whole, as its string form, in source.
        val (json, group) = pair
        val communityWidget = CommunityWidget(
            source = json.toString(),
            appName = appName,
            appIcon = appIcon,
            groupName = group.name,
            appId = appId,
            groupId = groupId,
            code = code,
            type = type
        )
        uiRouterBridge.showCommunityWidget(widget = communityWidget, requestCode = 113)
    }
}
