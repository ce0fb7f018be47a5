/*
 * Handles the AllowMessagesFromGroup bridge event by checking whether the current user already
 * lets a group message them for the requested intents. Parameters arrive either typed through
 * handleParameters or as JSON through execute; both store them in params and call requestStatus.
 * handleMessageStatus answers true right away, or, once checkForBackgroundWork passes, fetches the
 * group for a consent dialog. proceedWithGroup is the outside entry to requestMessagesPermission,
 * which sends the intents. Every failure is reported as an AllowMessagesFromGroup error.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.core.extensions.optStringOrNull
import com.vk.core.extensions.toIdList
import com.vk.core.extensions.toStringList
import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupMessageStatus
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.bridges.authBridge
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.internal.bridges.ErrorCreator
import com.vk.superapp.browser.internal.bridges.EventFactory
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.js.bridge.events.AllowMessagesFromGroup
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONException
import org.json.JSONObject

internal class VkUiAllowMessagesFromGroupCommand(
    private val appId: Long
) : VkUiBaseCommand() {

    companion object {
        /**
         * Lets code outside the instance, given the command, reach the private
         * requestMessagesPermission with a group and the intents to send.
         */
        fun proceedWithGroup(
            command: VkUiAllowMessagesFromGroupCommand,
            group: WebGroup,
            intents: List<AppIntent>,
        ) {
            command.requestMessagesPermission(group, intents)
        }
    }

    /**
     * Set by handleParameters or execute; while it is unset, requestStatus and showConsentDialog
     * return early and requestMessagesPermission sends a null key.
     */
    private var params: Params? = null

    /**
     * key is optional and is only forwarded to sendAppIntents.
     */
    private data class Params(
        val groupId: Long,
        val intents: List<AppIntent>,
        val key: String?
    )


    override fun handleParameters(data: BaseEvent.Parameters) {
        /**
         * Throws ClassCastException if the parameters are not AllowMessagesFromGroup.Parameters;
         * missing intents become an empty list.
         */
        data as AllowMessagesFromGroup.Parameters
        params = Params(
            groupId = data.groupId,
            intents = AppIntent.fromStrings(
                data.intents.orEmpty(),
                ids = data.subscribeIds
            ),
            key = data.key
        )
        requestStatus(data.groupId)
    }

    override fun execute(data: String?) {
        try {
            // Parse failures here, and a non-numeric group_id from getLong, both throw
            // JSONException and end in the invalid-params error below.
            val obj = JSONObject(data)

            if (!obj.has("group_id")) {
                // When bridge is null, the elvis return exits execute without any reply.
                with(
                    EventFactory.invalidParams(
                        EventNames.AllowMessagesFromGroup,
                        bridge ?: return
                    )
                ) {
                    bridge?.sendError(
                        EventNames.AllowMessagesFromGroup,
                        AllowMessagesFromGroup.Error(clientError = this)
                    )
                }
                return
            }

            val intents = obj.optJSONArray("intents")?.toStringList().orEmpty()
            // subscribe_ids may be absent, which leaves null ids for AppIntent.fromStrings.
            val subscribeIds = obj.optJSONArray("subscribe_ids")?.toIdList()

            val params = Params(
                groupId = obj.getLong("group_id"),
                intents = AppIntent.fromStrings(intents, ids = subscribeIds),
                key = obj.optStringOrNull("key")
            )

            this.params = params

            requestStatus(params.groupId)
        } catch (e: JSONException) {
            with(
                EventFactory.invalidParams(
                    EventNames.AllowMessagesFromGroup,
                    bridge ?: return
                )
            ) {
                bridge?.sendError(
                    EventNames.AllowMessagesFromGroup,
                    AllowMessagesFromGroup.Error(clientError = this)
                )
            }
        }
    }

    private fun requestStatus(groupId: Long) {
        // auth is read before the params check, and its userId is sent with the status request.
        val auth = authBridge.getAuth()
        val params = params ?: return

        // Zero or negative ids, e.g. 0, get an invalid-params error and no request is made.
        if (groupId < 1) {
            with(EventNames.AllowMessagesFromGroup) {
                bridge?.sendError(
                    this,
                    AllowMessagesFromGroup.Error(
                        clientError = EventFactory.invalidParams(this, bridge ?: return)
                    )
                )
            }
            return
        }

        // With a null compositeDisposable, the safe call skips its argument, so no request is made
        // and no response is sent.
        compositeDisposable?.b(
            apiBridge.messages.getGroupMessageStatus(
                groupId,
                auth.userId,
                params.intents
            )
                .subscribe(
                    { handleMessageStatus(params, groupId, it) },
                    ::onStatusError
                )
        )
    }

    private fun handleMessageStatus(
        params: Params,
        groupId: Long,
        status: WebGroupMessageStatus,
    ) {
        // Succeeds only if every requested intent is already granted. For example, requested [A,
        // B] minus granted [A] leaves [B], so the dialog path runs; granted [A, B, C] leaves
        // nothing, so the answer is true.
        if (status.isAllowed && params.intents.minus(status.intents).isEmpty()) {
            bridge?.sendResponse(
                EventNames.AllowMessagesFromGroup,
                AllowMessagesFromGroup.Response(data = AllowMessagesFromGroup.Response.Data(true))
            )
            analytics?.trackPermissionEvent("allow_messages_from_group", "allow")
        } else {
            // The flow continues only when checkForBackgroundWork returns true; false or a null
            // bridge ends it here. The ErrorCreator gives the bridge the event name and the error
            // builder.
            if (bridge?.checkForBackgroundWork(
                    object : ErrorCreator {
                        override fun getEventName(): EventNames = EventNames.AllowMessagesFromGroup
                        override fun createErrorEvent(clientError: Responses.ClientError): BaseEvent.Error {
                            return AllowMessagesFromGroup.Error(clientError = clientError)
                        }
                    }
                ) == true
            ) {
                fetchGroup(groupId, status)
            }
        }
    }

    private fun fetchGroup(
        groupId: Long,
        status: WebGroupMessageStatus
    ) {
        // The status is carried along so that the intents still missing can be computed when the
        // dialog is shown.
        compositeDisposable?.b(
            apiBridge.groups
                .getById(groupId)
                .subscribe(
                    { showConsentDialog(status, it) },
                    ::onFetchGroupError
                )
        )
    }

    private fun showConsentDialog(status: WebGroupMessageStatus, group: WebGroup) {
        val params = params ?: return
        // Each intent not yet granted is passed to the dialog mapped to false, e.g. {B: false} for
        // the example above.
        uiRouterBridge.showAllowMessagesDialog(
            group,
            params.intents.minus(status.intents).associateWith { false },
            AllowMessagesConfirmHandler(
                command = this,
                group = group
            ),
            AllowMessagesDismissHandler(this)
        )
        analytics?.trackPermissionEvent("allow_messages_from_group", "show")
    }

    private fun requestMessagesPermission(
        group: WebGroup,
        intents: List<AppIntent>,
    ) {
        // Sends the intents the caller passed, not params.intents, together with this command's
        // appId and the stored key.
        compositeDisposable?.b(
            apiBridge.messages.sendAppIntents(
                appId,
                group.id,
                intents,
                params?.key
            ).subscribe(
                { onAllowSuccess(it) },
                { onAllowError(it) }
            )
        )
    }

    /**
     * Any success answers true and tracks the same allow event as a status that was already
     * granted.
     */
    private fun onAllowSuccess(b: Boolean) {
        bridge?.sendResponse(
            EventNames.AllowMessagesFromGroup,
            AllowMessagesFromGroup.Response(data = AllowMessagesFromGroup.Response.Data(true))
        )
        analytics?.trackPermissionEvent("allow_messages_from_group", "allow")
    }

    /**
     * Status, fetch and send failures all map to unknownError carrying the throwable; a null
     * bridge sends nothing.
     */
    private fun onAllowError(throwable: Throwable) {
        with(EventNames.AllowMessagesFromGroup) {
            bridge?.sendError(
                this,
                AllowMessagesFromGroup.Error(
                    clientError = EventFactory.unknownError(this, bridge ?: return, throwable)
                )
            )
        }
    }

    private fun onStatusError(throwable: Throwable) {
        with(EventNames.AllowMessagesFromGroup) {
            bridge?.sendError(
                this,
                AllowMessagesFromGroup.Error(
                    clientError = EventFactory.unknownError(this, bridge ?: return, throwable)
                )
            )
        }
    }

    private fun onFetchGroupError(throwable: Throwable) {
        with(EventNames.AllowMessagesFromGroup) {
            bridge?.sendError(
                this,
                AllowMessagesFromGroup.Error(
                    clientError = EventFactory.unknownError(this, bridge ?: return, throwable)
                )
            )
        }
    }

}
