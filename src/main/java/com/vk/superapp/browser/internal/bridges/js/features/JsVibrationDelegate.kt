/*
 * Turns taptic bridge calls into device vibration. Impact and notification calls read one string
 * field, "style" or "type", and map it to a VibrationPattern through a parser. The selection call
 * skips parsing. vibrate sends success when VibrationUtils reports the vibration was sent,
 * UNSUPPORTED_PLATFORM when it was not, and UNKNOWN_ERROR when there is no context.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.utils.VibrationUtils
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class JsVibrationDelegate(
    private val bridge: JsVkBrowserBridge
) {

    /**
     * One instance is created per delegate and reused for every call.
     */
    private val vibrationUtils = VibrationUtils()

    fun impactOccurred(data: String) {
        vibrateFromJson(
            JsApiMethodType.TAPTIC_IMPACT_OCCURRED, data, "style", ::parseImpactStyle
        )
    }

    fun notificationOccurred(data: String) {
        vibrateFromJson(
            JsApiMethodType.TAPTIC_NOTIFICATION_OCCURRED, data, "type", ::parseNotificationType
        )
    }

    fun selectionChanged(data: String) {
        // The data argument is ignored; the pattern is always SELECTION.
        vibrate(JsApiMethodType.TAPTIC_SELECTION_CHANGED, VibrationUtils.VibrationPattern.SELECTION)
    }

    private fun vibrate(method: JsApiMethodType, pattern: VibrationUtils.VibrationPattern) {
        val context = bridge.context
        if (context == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        // A false result is reported as UNSUPPORTED_PLATFORM.
        val sent = vibrationUtils.vibrate(context, pattern)
        if (sent) {
            bridge.sendEventSuccess(method, BaseWebBridge.createSuccessResult())
        } else {
            bridge.sendEventFailed(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
        }
    }

    private fun vibrateFromJson(
        method: JsApiMethodType,
        data: String?,
        field: String,
        parser: (String) -> VibrationUtils.VibrationPattern?
    ) {
        // A missing field makes getString throw, which becomes null and then INVALID_PARAMS.
        val value = try {
            JSONObject(data).getString(field)
        } catch (ignored: JSONException) {
            null
        }
        if (value == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }

        // An unknown value such as "soft" maps to null and fails with INVALID_PARAMS.
        val pattern = parser(value)
        if (pattern == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }

        vibrate(method, pattern)
    }

    /**
     * Matching is case-sensitive, so "Light" is rejected.
     */
    private fun parseImpactStyle(value: String) = when (value) {
        "light" -> VibrationUtils.VibrationPattern.LIGHT
        "medium" -> VibrationUtils.VibrationPattern.MEDIUM
        "heavy" -> VibrationUtils.VibrationPattern.HEAVY
        else -> null
    }

    private fun parseNotificationType(value: String) = when (value) {
        "error" -> VibrationUtils.VibrationPattern.ERROR
        "success" -> VibrationUtils.VibrationPattern.SUCCESS
        "warning" -> VibrationUtils.VibrationPattern.WARNING
        else -> null
    }
}
