/*
 * Handles the notification-permission sheet for a browser view. A click or cancel rejects the
 * ALLOW_NOTIFICATIONS call with a user-denied error and logs a deny event, while dismissal calls
 * closeRequestNotifications and logs allow.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class VkBrowserViewShowRequestNotificationsUiListener(private val view: VkBrowserView) :
    WebAppBottomSheetData.OnClickListener {
    override fun onClick() {
        view.browser.sendError(
            JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED
        )
        // If the presenter has no app analytics, nothing is logged.
        view.presenter.getAppAnalytics()?.logEvent(
            "allow_notifications",
            "deny"
        )
    }

    override fun onDismiss() {
        // Unlike click and cancel, dismissal sends no error and is logged as allow.
        view.closeRequestNotifications()
        view.presenter.getAppAnalytics()?.logEvent(
            "allow_notifications",
            "allow"
        )
    }

    override fun onCancel() {
        view.browser.sendError(
            JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED
        )
        view.presenter.getAppAnalytics()?.logEvent(
            "allow_notifications",
            "deny"
        )
    }
}
