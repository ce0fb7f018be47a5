/*
 * Handles a web app's leave-group request. It parses group_id from the JSON payload, loads the
 * group's short info, and then uses the membership flag to decide whether to answer at once or ask
 * the user to confirm in a bottom sheet. Only the sheet's leave button starts the leave request,
 * and that request's boolean result or error becomes the final LEAVE_GROUP event. Both network
 * subscriptions go into the shared compositeDisposable, so they end when it is disposed.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONObject

internal class VkUiLeaveGroupCommand : VkUiBaseCommand() {

    override fun execute(data: String?) {
        // A null payload returns here without sending any event to the web side.
        data ?: return
        // Any exception while parsing is reported as INVALID_PARAMS and logged. For example, {}
        // lacks group_id and {"group_id":"abc"} is not numeric, so getLong throws in both cases.
        try {
            val jsonObject = JSONObject(data)
            val groupId = jsonObject.getLong("group_id")
            fetchGroupInfo(groupId)
        } catch (e: Exception) {
            bridge?.sendEventFailed(
                type = JsApiMethodType.LEAVE_GROUP,
                error = VkAppsErrors.Client.INVALID_PARAMS
            )
            WebLogger.error(e)
        }
    }

    private fun fetchGroupInfo(id: Long) {
        val disposable = apiBridge.groups.getGroupInfo(id)
            .subscribe(
                { onGroupInfoLoaded(it) },
                { onGroupInfoError(it) }
            )
        // The subscription is kept only when compositeDisposable is present. Otherwise the request
        // still runs but cannot be disposed with the command.
        compositeDisposable?.add(disposable)
    }

    // Members are asked to confirm; for anyone else leaving is reported as done.
    private fun onGroupInfoLoaded(info: WebGroupShortInfo) {
        // Only the exact value 1 counts as membership. Any other value, such as 0, answers
        // {"result":true} without calling the leave API.
        if (info.isMember != 1) {
            bridge?.sendEventSuccess(JsApiMethodType.LEAVE_GROUP, JSONObject().put("result", true))
        } else {
            // Without a context no sheet is built or shown, and no event reaches the web side.
            bridge?.context?.let { context ->
                WebAppBottomSheetData.Builder()
                    .setIconUrl(iconUrl = info.photo.getImage(200)?.url, scaleIcon = true)
                    .setTitle(title = info.info.name)
                    .setMessage(message = context.getString(R.string.vk_apps_leave_group_message))
                    .setButton1(
                        title = context.getString(R.string.vk_apps_leave_group),
                        callback = object : WebAppBottomSheetData.OnButtonClickedListener {
                            override fun onClick() {
                                // This is the only path to the leave API. It uses the id from the
                                // loaded info, not the one parsed from the payload.
                                leaveGroup(info.info.id)
                            }
                        }
                    )
                    .setButton2(
                        title = context.getString(R.string.vk_apps_cancel_request),
                        callback = object : WebAppBottomSheetData.OnButtonClickedListener {
                            override fun onClick() {
                                // Cancelling reports the same USER_DENIED code as dismissing the
                                // sheet below.
                                bridge?.sendEventFailed(
                                    type = JsApiMethodType.LEAVE_GROUP,
                                    error = VkAppsErrors.Client.USER_DENIED
                                )
                            }
                        }
                    )
                    .setCancelListener(object : WebAppBottomSheetData.OnCancelListener {
                        override fun onCancel() {
                            bridge?.sendEventFailed(
                                type = JsApiMethodType.LEAVE_GROUP,
                                error = VkAppsErrors.Client.USER_DENIED
                            )
                        }
                    })
                    .build().run {
                        uiRouterBridge.showBottomSheet(data = this)
                    }
            }
        }
    }

    private fun onGroupInfoError(throwable: Throwable) {
        // The raw throwable goes to sendEventError instead of being mapped to a client error code.
        bridge?.sendEventError(JsApiMethodType.LEAVE_GROUP, throwable)
    }

    private fun leaveGroup(id: Long) {
        val disposable = apiBridge.groups.leaveGroup(id)
            .subscribe(
                { onLeaveResult(it) },
                { onLeaveError(it) }
            )
        compositeDisposable?.add(disposable)
    }

    private fun onLeaveResult(result: Boolean) {
        // A false result becomes UNKNOWN_ERROR. A thrown error takes the onLeaveError path
        // instead.
        if (result) {
            bridge
                ?.sendEventSuccess(JsApiMethodType.LEAVE_GROUP, JSONObject().put("result", true))
        } else {
            bridge
                ?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }

    private fun onLeaveError(throwable: Throwable) {
        bridge?.sendEventError(JsApiMethodType.LEAVE_GROUP, throwable)
    }
}
