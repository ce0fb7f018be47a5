// Stand-in for com.vk.superapp.api.internal.requests.app.AddActionSuggestion of VK SuperApp Kit,
// which no registry serves: the action (recommend, add to the home screen, notifications) the API
// suggests for a mini app, read from apps.needToShowAction's answer; no VK server here, so none
// is ever read.
package com.vk.superapp.api.internal.requests.app

import org.json.JSONObject

class AddActionSuggestion(
    val needImpression: Boolean,
    val needShowOnClose: Boolean,
    val minimalDurationMs: Long,
    val action: Action,
    val snackbarText: String?
) {
    enum class Action(val impression: String) {
        RECOMMEND("recommend"),
        ADD_TO_MAIN_SCREEN("add_to_main_screen"),
        RECOMMENDATION_FROM_NOTIFICATION("recommendation_from_notification"),
        NOTIFICATIONS_AUTO_PERMISSION("notifications_auto_permission"),
        NONE("none")
    }

    companion object {
        fun parse(json: JSONObject) = AddActionSuggestion(
            needImpression = json.optBoolean("need_impression"),
            needShowOnClose = json.optBoolean("need_show_on_close"),
            minimalDurationMs = json.optLong("minimal_duration_ms"),
            action = Action.values().firstOrNull { it.impression == json.optString("action") } ?: Action.NONE,
            snackbarText = json.optString("snackbar_text").ifEmpty { null }
        )
    }
}
